// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamService {
    int queryTeamCountByTypeBlock(TeamTypeEnum type);

    List<Team> queryTeamListByTypeBlock(TeamTypeEnum type);
}
