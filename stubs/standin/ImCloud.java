// Stand-in for the NetEase IM cloud, which can't be reached here: the users, the device user's
// friends, teams, friend requests and sent messages, kept on this device. It loads them from the data folder of the
// server stand-in (nim/cloud.json) and answers the IM SDK's services (com.netease.nimlib.sdk).
package standin;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImCloud {
    /**
     * The cloud's data: users, the device user's friends, the friend requests waiting for it.
     */
    static class Data {
        List<NimUserInfo> users = new ArrayList<>();
        List<FriendData> friends = new ArrayList<>();
        List<RequestData> requests = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
    }

    static class FriendData {
        String account;
        String alias;
        String group;
    }

    static class RequestData {
        String from;
        long time;
    }

    private static ImCloud sCloud;
    private final String mSource;
    private final Map<String, NimUserInfo> mUsers = new LinkedHashMap<>();
    private final Map<String, Friend> mFriends = new LinkedHashMap<>();
    private final List<SystemMessage> mRequests = new ArrayList<>();
    private final List<String> mSentRequests = new ArrayList<>();
    private final List<Team> mTeams = new ArrayList<>();
    private final List<IMMessage> mMessages = new ArrayList<>();
    private final List<Observer<FriendChangedNotify>> mFriendObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Integer>> mUnreadObservers = new CopyOnWriteArrayList<>();

    private ImCloud(String source, Data data) {
        mSource = source;
        for (NimUserInfo user : data.users) {
            mUsers.put(user.getAccount(), user);
        }
        for (FriendData friend : data.friends) {
            putFriend(friend.account, friend.alias, friend.group);
        }
        mTeams.addAll(data.teams);
        for (RequestData request : data.requests) {
            mRequests.add(new SystemMessage(mRequests.size() + 1, request.from, request.time));
        }
    }

    /**
     * The cloud of the server stand-in the app is pointed at; loaded anew when that changes.
     */
    public static synchronized ImCloud get() {
        String server = System.getProperty("lovestudy.server", "");
        if (sCloud == null || !sCloud.mSource.equals(server)) {
            sCloud = new ImCloud(server, load(server));
        }
        return sCloud;
    }

    private static Data load(String server) {
        if (server.isEmpty()) {
            return new Data();
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/$", "") + "/nim/cloud.json").openConnection();
            if (connection.getResponseCode() != 200) {
                return new Data();
            }
            try (InputStream in = connection.getInputStream()) {
                Data data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
                return data == null ? new Data() : data;
            }
        } catch (Exception e) {
            return new Data();
        }
    }

    private void putFriend(String account, String alias, String group) {
        Map<String, Object> extension = new HashMap<>();
        if (group != null) {
            extension.put("group", group);
        }
        mFriends.put(account, new Friend(account, alias, extension));
    }

    /**
     * Makes the account a friend of the device's user and tells the observers, as the cloud does.
     */
    public synchronized void addFriend(String account) {
        putFriend(account, null, null);
        FriendChangedNotify notify = new FriendChangedNotify(
                Collections.singletonList(mFriends.get(account)), Collections.emptyList());
        for (Observer<FriendChangedNotify> observer : mFriendObservers) {
            observer.onEvent(notify);
        }
    }

    public synchronized List<String> friendAccounts() {
        return new ArrayList<>(mFriends.keySet());
    }

    /**
     * The accounts the device's user asked to be friends with, waiting for their answer.
     */
    public synchronized List<String> sentRequests() {
        return new ArrayList<>(mSentRequests);
    }

    /**
     * Takes a message the device's user sent.
     */
    public synchronized void receive(IMMessage message) {
        mMessages.add(message);
    }

    /**
     * The messages the device's user sent, in their order.
     */
    public synchronized List<IMMessage> messages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized List<Team> teams(TeamTypeEnum type) {
        List<Team> teams = new ArrayList<>();
        for (Team team : mTeams) {
            if (team.getType() == type) {
                teams.add(team);
            }
        }
        return teams;
    }

    public synchronized List<SystemMessage> requests() {
        return new ArrayList<>(mRequests);
    }

    private static final int CODE_NOT_FOUND = 404;

    /**
     * Changes fields of a user's profile; an account the cloud doesn't know is refused.
     */
    private synchronized InvocationFuture<Void> updateUser(String account, Map<UserInfoFieldEnum, Object> fields) {
        NimUserInfo user = account == null ? null : mUsers.get(account);
        if (user == null) {
            return callback -> callback.onFailed(CODE_NOT_FOUND);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            user.update(field.getKey(), field.getValue());
        }
        return answer(null);
    }

    /**
     * Each future made here calls its callback at once, on the caller's thread, when the callback
     * is set. The IM SDK calls back only after the cloud replies.
     */
    private static <T> InvocationFuture<T> answer(T result) {
        return callback -> callback.onSuccess(result);
    }

    private List<NimUserInfo> users(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = mUsers.get(account);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }

    /**
     * The IM SDK's service of the given type, answered by this cloud; null for a service it has
     * not.
     */
    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> service) {
        ImCloud cloud = get();
        if (service == FriendService.class) {
            return (T) new FriendService() {
                @Override
                public List<String> getFriendAccounts() {
                    return cloud.friendAccounts();
                }

                @Override
                public List<Friend> getFriends() {
                    return new ArrayList<>(cloud.mFriends.values());
                }

                @Override
                public Friend getFriendByAccount(String account) {
                    return cloud.mFriends.get(account);
                }

                @Override
                public boolean isMyFriend(String account) {
                    return cloud.mFriends.containsKey(account);
                }

                @Override
                public InvocationFuture<Void> addFriend(AddFriendData data) {
                    // Unlike the SDK, which sends the request to the cloud and reports the cloud's
                    // reply, this stub settles it locally. DIRECT_ADD makes the friend at once and
                    // notifies the friend observers synchronously. Any other verify type is only
                    // recorded in mSentRequests. The future always succeeds.
                    if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
                        cloud.addFriend(data.getAccount());
                    } else {
                        synchronized (cloud) {
                            cloud.mSentRequests.add(data.getAccount());
                        }
                    }
                    return answer(null);
                }

                @Override
                public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
                    // Here the answer is settled locally. Every pending request from the account
                    // is dropped, and agreeing adds the friend at once. The SDK instead sends the
                    // answer to the cloud and reports its reply.
                    synchronized (cloud) {
                        cloud.mRequests.removeIf(message -> message.getFromAccount().equals(account));
                    }
                    if (agree) {
                        cloud.addFriend(account);
                    }
                    return answer(null);
                }
            };
        }
        if (service == FriendServiceObserve.class) {
            return (T) (FriendServiceObserve) (observer, register) -> {
                if (register) {
                    cloud.mFriendObservers.add(observer);
                } else {
                    cloud.mFriendObservers.remove(observer);
                }
            };
        }
        if (service == UserService.class) {
            return (T) new UserService() {
                @Override
                public NimUserInfo getUserInfo(String account) {
                    return cloud.mUsers.get(account);
                }

                @Override
                public List<NimUserInfo> getUserInfoList(List<String> accounts) {
                    return cloud.users(accounts);
                }

                @Override
                public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
                    // This answers from the users loaded from cloud.json, at once and without the
                    // server fetch the SDK makes. Accounts that were not loaded are left out of
                    // the list.
                    return answer(cloud.users(accounts));
                }

                @Override
                public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
                    return cloud.updateUser(NetIMCache.getAccount(), fields);
                }
            };
        }
        if (service == NosService.class) {
            // The file storage keeps the file where it is: its address is the file's own.
            return (T) (NosService) (file, mimeType) -> callback -> {
                if (file.isFile()) {
                    callback.onSuccess(file.toURI().toString());
                } else {
                    callback.onFailed(CODE_NOT_FOUND);
                }
            };
        }
        if (service == SystemMessageObserver.class) {
            return (T) new SystemMessageObserver() {
                @Override
                public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
                    // Observers are stored here, but nothing in this stub ever calls them. The SDK
                    // calls them whenever the unread count changes.
                    if (register) {
                        cloud.mUnreadObservers.add(observer);
                    } else {
                        cloud.mUnreadObservers.remove(observer);
                    }
                }

                // The body is empty, so the observer is neither registered nor ever called. In the
                // SDK it is called for each system message received.
                @Override
                public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
                }
            };
        }
        if (service == TeamService.class) {
            return (T) new TeamService() {
                @Override
                public int queryTeamCountByTypeBlock(TeamTypeEnum type) {
                    return cloud.teams(type).size();
                }

                @Override
                public List<Team> queryTeamListByTypeBlock(TeamTypeEnum type) {
                    return cloud.teams(type);
                }
            };
        }
        if (service == SystemMessageService.class) {
            return (T) new SystemMessageService() {
                @Override
                public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
                    List<SystemMessage> all = cloud.requests();
                    return all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
                }

                @Override
                public void deleteSystemMessage(long messageId) {
                    synchronized (cloud) {
                        cloud.mRequests.removeIf(message -> message.getMessageId() == messageId);
                    }
                }

                @Override
                public void resetSystemMessageUnreadCount() {
                }
            };
        }
        return null;
    }
}
