// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a contact list of the given item types: 1 friends, 131073 normal teams, 131074
 * advanced teams (a friend row's type is 1, a team row's 2).
 */
public class ContactDataProvider {
    public static final int FRIEND = 1;
    public static final int NORMAL_TEAM = 131073;
    public static final int ADVANCED_TEAM = 131074;
    public static final int TEAM_ITEM = 2;
    private final int[] mItemTypes;

    public ContactDataProvider(int... itemTypes) {
        mItemTypes = itemTypes;
    }

    public List<AbsContactItem> provide() {
        List<AbsContactItem> items = new ArrayList<>();
        for (int type : mItemTypes) {
            if (type == FRIEND) {
                List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
                for (NimUserInfo user : NIMClient.getService(UserService.class).getUserInfoList(accounts)) {
                    items.add(new ContactItem(contact(user.getAccount(), user.getName()), FRIEND));
                }
            } else if (type == NORMAL_TEAM || type == ADVANCED_TEAM) {
                TeamTypeEnum teamType = type == ADVANCED_TEAM ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal;
                for (Team team : NIMClient.getService(TeamService.class).queryTeamListByTypeBlock(teamType)) {
                    items.add(new ContactItem(contact(team.getId(), team.getName()), TEAM_ITEM));
                }
            }
        }
        return items;
    }

    private static IContact contact(String id, String name) {
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return name;
            }
        };
    }
}
