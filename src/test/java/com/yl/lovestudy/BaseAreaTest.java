package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.yl.lovestudy.db.DaoSession;
import com.yl.lovestudy.db.DataCache;
import com.yl.lovestudy.db.DataCacheDao;
import com.yl.lovestudy.mvp.activity.CrashActivity;
import com.yl.lovestudy.mvp.activity.CustomErrorActivity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rest of the base: the crash and error screens, the data cache.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAreaTest {

    @Test
    public void crashScreenShowsItsTitle() {
        Activity crash = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class));
        assertEquals("程序出错了", ((TextView) crash.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void errorScreenShowsItsMessage() {
        Activity error = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CustomErrorActivity.class));
        assertEquals("发生了一个错误", ((TextView) error.findViewById(R.id.tv_error)).getText().toString());
    }

    @Test
    public void dataCacheStoresAndReadsAValue() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        DataCacheDao.createTable(db, false);
        DataCacheDao dao = new DataCacheDao(new DaoConfig(db, DataCacheDao.class), new DaoSession(db));
        long id = dao.insert(new DataCache(null, "13800000000", "class_list", "[{\"id\":\"1\"}]"));
        dao.insert(new DataCache(null, "13800000000", "school", null));

        DataCache read = dao.load(id);
        assertEquals("class_list", read.getTag());
        assertEquals("[{\"id\":\"1\"}]", read.getJson());
        // a value not given is read back as none
        assertNull(dao.queryBuilder().where(DataCacheDao.Properties.Tag.eq("school")).unique().getJson());
    }
}
