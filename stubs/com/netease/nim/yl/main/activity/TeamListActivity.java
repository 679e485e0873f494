// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams of a kind (131073 discussion groups, 131074 class teams) that the IM cloud holds, by
 * name.
 */
public class TeamListActivity extends Activity {
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, TeamListActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeamTypeEnum type = getIntent().getIntExtra(EXTRA_TYPE, 0) == 131074 ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal;
        List<String> names = new ArrayList<>();
        for (Team team : NIMClient.getService(TeamService.class).queryTeamListByTypeBlock(type)) {
            names.add(team.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
