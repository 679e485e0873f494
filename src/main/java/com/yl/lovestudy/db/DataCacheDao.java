/*
 * Maps DataCache objects to the DATA_CACHE SQLite table through greenDAO's AbstractDao. The key is
 * a Long in the autoincrement _id column, and user, tag and json are nullable text columns.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity into
 * an insert or update statement, and readKey and the readEntity methods build or refill an entity
 * from a cursor row. Four things must stay in step: the column order 0 to 3 in Properties, the
 * CREATE statement, the 1-based bind indexes and the cursor offsets.
 */
package com.yl.lovestudy.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DataCacheDao extends AbstractDao<DataCache, Long> {
    public static final String TABLENAME = "DATA_CACHE";

    /**
     * Properties of entity DataCache.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the "_id" column rather than "id"; the other
         * three properties use their own names as column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "user");
        public final static Property Tag = new Property(2, String.class, "tag", false, "tag");
        public final static Property Json = new Property(3, String.class, "json", false, "json");
    }


    public DataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user\" TEXT," + // 1: user
                "\"tag\" TEXT," + // 2: tag
                "\"json\" TEXT);"); // 3: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DataCache entity) {
        // Clearing first resets every parameter to NULL. A null field then leaves its column NULL
        // instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so Properties ordinal n goes to index n+1. A null id stays
            // NULL, and SQLite assigns a new key on insert.
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DataCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 5 the
        // key is read from column 5. A NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DataCache readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+3 feed the constructor in id, user, tag, json order. Each one
        // is checked with isNull, so a NULL column becomes a null field rather than 0 for the id.
        DataCache entity = new DataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // json
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, DataCache entity, int offset) {
        // Refills an existing entity in place from the same four columns and overwrites every
        // field, setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(DataCache entity, long rowId) {
        // The rowId returned by the insert is the _id value, because an INTEGER PRIMARY KEY column
        // aliases the rowid. Storing it on the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataCache entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataCache entity) {
        // Reports false for an entity whose id is still null, meaning it has not been given a key
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
