// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.nim.yl.contact.helper.UserUpdateHelper;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

/**
 * Edits one field of the user's IM profile (1 name, 2 gender, 3 birthday, 4 mobile, 5 email,
 * 6 signature): a text box with the field's value and a save button, which changes the profile in
 * the IM cloud and answers RESULT_OK to request 1000.
 */
public class UserProfileEditItemActivity extends Activity {
    private static final String EXTRA_KEY = "EXTRA_KEY";
    private static final String EXTRA_DATA = "EXTRA_DATA";
    public static final int REQUEST_CODE = 1000;
    private static final UserInfoFieldEnum[] FIELDS = {null, UserInfoFieldEnum.Name, UserInfoFieldEnum.GENDER,
            UserInfoFieldEnum.BIRTHDAY, UserInfoFieldEnum.MOBILE, UserInfoFieldEnum.EMAIL, UserInfoFieldEnum.SIGNATURE};

    public static void startActivity(Activity context, int key, String data) {
        Intent intent = new Intent(context, UserProfileEditItemActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int key = getIntent().getIntExtra(EXTRA_KEY, 0);
        EditText value = new EditText(this);
        value.setText(getIntent().getStringExtra(EXTRA_DATA));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            String text = value.getText().toString();
            Object field = key == 2 ? (Object) Integer.valueOf(text) : text;
            UserUpdateHelper.update(FIELDS[key], field, new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    if (code == 200) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(value);
        layout.addView(save);
        setContentView(layout);
    }
}
