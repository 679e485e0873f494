// Stand-in for the file picker library LFilePicker (com.leon:lfilepickerlibrary), which no registry
// here serves: its picker screen.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files in the top folder of the device's storage, by name; the one tapped is answered
 * (RESULT_OK) as the string list "paths".
 */
public class LFilePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> files = new ArrayList<>();
        File[] all = Environment.getExternalStorageDirectory().listFiles(File::isFile);
        if (all != null) {
            Arrays.sort(all);
            files.addAll(Arrays.asList(all));
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(files.get(position).getPath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
            finish();
        });
        setContentView(list);
    }
}
