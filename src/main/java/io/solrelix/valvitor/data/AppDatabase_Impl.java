/*
 * Builds the Room database with three tables, the open helper that creates, drops and checks them,
 * and DAOs that are made on first use. createOpenHelper wraps a RoomOpenHelper.Delegate for schema
 * version 2 in a SupportSQLiteOpenHelper from the configuration's factory, and Room calls the
 * delegate's hooks when the file is created, opened or migrated. onValidateSchema compares each
 * live table with the expected columns, so a change to a CREATE statement needs matching Column
 * entries. createInvalidationTracker names the same three tables, and each DAO getter builds its
 * DAO once per database instance.
 */
package io.solrelix.valvitor.data;

import android.content.Context;

import app.data.dao.AppInfoDao;
import app.data.local.dao.AppInfoDaoBase;
import app.data.dao.TranslationDao;
import app.data.local.dao.TranslationDaoBase;
import app.data.local.dao.UserDao;
import app.data.local.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile AppInfoDaoBase appInfoDao;

    public volatile TranslationDaoBase translationInfoDao;

    public volatile UserDao userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. When a file holds a different version, Room runs
        // migrations, which may end in dropAllTables followed by createAllTables. The two strings
        // after the delegate are the identity hashes that are checked against room_master_table on
        // open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps existing tables and data when this runs again. Column types
                // and NOT NULL flags must match the expectations built in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_infos` (`pkgName` TEXT NOT NULL, `name` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `isSystemApp` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                // id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row. All other
                // columns are NOT NULL text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT NOT NULL, `query` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `result` TEXT NOT NULL)");
                // The user table has a single column, which is also its primary key, so each row
                // is one distinct integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`freeSogouApiAmount` INTEGER NOT NULL, PRIMARY KEY(`freeSogouApiAmount`))");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row. The hash equals
                // the first hash string passed to RoomOpenHelper below, so update both together.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f8a3a32357d6ad1aaecf2caa05b2048')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the three entity tables. room_master_table stays, and its row is
                // replaced when createAllTables runs.
                db.execSQL("DROP TABLE IF EXISTS `app_infos`");
                db.execSQL("DROP TABLE IF EXISTS `translation_info`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // mCallbacks may be null. Its size is read once, before the loop.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables when the file is first created, and passes db to each
                // registered callback in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised and before the callbacks receive db.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room calls this before it runs migrations. It removes the sync triggers of FTS
                // tables, and this schema declares none, since the shadow table map is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, the type, NOT NULL, the primary key position and a
                // default of null. The key position is 1 for the key column and 0 otherwise, so
                // only pkgName has 1 here.
                HashMap<String, TableInfo.Column> _columnsAppInfos=new HashMap<>(6);
                _columnsAppInfos.put("pkgName",new TableInfo.Column("pkgName","TEXT",true,1,null,1));
                _columnsAppInfos.put("name",new TableInfo.Column("name","TEXT",true,0,null,1));
                _columnsAppInfos.put("iconPath",new TableInfo.Column("iconPath","TEXT",true,0,null,1));
                _columnsAppInfos.put("isSystemApp",new TableInfo.Column("isSystemApp","INTEGER",true,0,null,1));
                _columnsAppInfos.put("isSelect",new TableInfo.Column("isSelect","INTEGER",true,0,null,1));
                _columnsAppInfos.put("isDelete",new TableInfo.Column("isDelete","INTEGER",true,0,null,1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAppInfos=new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAppInfos=new HashSet<>(0);
                TableInfo _infoAppInfos=new TableInfo("app_infos",_columnsAppInfos,_foreignKeysAppInfos,_indicesAppInfos);
                // TableInfo.read reads the live table. equals compares the name, columns, foreign
                // keys and indices, so an extra index or a nullable column fails validation.
                TableInfo _existingAppInfos=TableInfo.read(db,"app_infos");
                if(!_infoAppInfos.equals(_existingAppInfos)) {
                    // Returns at the first table that does not match, so later tables go
                    // unchecked. For example, a nullable name column would show notNull false
                    // under Found.
                    return new RoomOpenHelper.ValidationResult(false,"app_infos(io.solrelix.valvitor.data.AppInfo).\n Expected:\n" +_infoAppInfos +"\n Found:\n" +_existingAppInfos );
                }
                HashMap<String, TableInfo.Column> _columnsTranslationInfo=new HashMap<>(6);
                _columnsTranslationInfo.put("id",new TableInfo.Column("id","INTEGER",true,1,null,1));
                _columnsTranslationInfo.put("pkgName",new TableInfo.Column("pkgName","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("query",new TableInfo.Column("query","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("from",new TableInfo.Column("from","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("to",new TableInfo.Column("to","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("result",new TableInfo.Column("result","TEXT",true,0,null,1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTranslationInfo=new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTranslationInfo=new HashSet<>(0);
                TableInfo _infoTranslationInfo=new TableInfo("translation_info",_columnsTranslationInfo,_foreignKeysTranslationInfo,_indicesTranslationInfo);
                TableInfo _existingTranslationInfo=TableInfo.read(db,"translation_info");
                if(!_infoTranslationInfo.equals(_existingTranslationInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,"translation_info(io.solrelix.valvitor.data.TranslationInfo).\n Expected:\n" +_infoTranslationInfo +"\n Found:\n" +_existingTranslationInfo );
                }
                HashMap<String, TableInfo.Column> _columnsUser=new HashMap<>(1);
                _columnsUser.put("freeSogouApiAmount",new TableInfo.Column("freeSogouApiAmount","INTEGER",true,1,null,1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUser=new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUser=new HashSet<>(0);
                TableInfo _infoUser=new TableInfo("user",_columnsUser,_foreignKeysUser,_indicesUser);
                TableInfo _existingUser=TableInfo.read(db,"user");
                if(!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false,"user(io.solrelix.valvitor.data.User).\n Expected:\n" +_infoUser +"\n Found:\n" +_existingUser );
                }
                return new RoomOpenHelper.ValidationResult(true,null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "0f8a3a32357d6ad1aaecf2caa05b2048", "d1d0106d6ad8d0e1430e2bb372358e2f");
        Context _context = configuration.context;
        String _name = configuration.name;
        // The check runs after the callback is built but before any helper is made, so a null
        // context fails here with nothing opened.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory from the configuration supplies the helper implementation, and the delegate
        // above receives that helper's lifecycle calls through _openCallback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty and only the three named
        // tables are watched. A new table must be added to this list before observers see writes
        // to it.
        HashMap<String, String> _shadowTablesMap=new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables=new HashMap<>(0);
        return new InvalidationTracker(this,_shadowTablesMap,_viewTables,"app_infos","translation_info","user");
    }

    @Override
    public AppInfoDaoBase appInfoDao() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock stops two threads from each making an AppInfoDao.
        if (appInfoDao != null) return appInfoDao;
        synchronized (this) {
            if (appInfoDao == null) appInfoDao = new AppInfoDao(this);
            return appInfoDao;
        }
    }

    @Override
    public TranslationDaoBase translationInfoDao() {
        // Same pattern as appInfoDao. All three getters lock on this database object, so they only
        // wait on each other while a DAO is first being made.
        if (translationInfoDao != null) return translationInfoDao;
        synchronized (this) {
            if (translationInfoDao == null) translationInfoDao = new TranslationDao(this);
            return translationInfoDao;
        }
    }

    @Override
    public UserDao userDao() {
        if (userDao != null) return userDao;
        synchronized (this) {
            // The field is never reset in this class, so the same UserDaoImpl is returned for the
            // life of this object.
            if (userDao == null) userDao = new UserDaoImpl(this);
            return userDao;
        }
    }
}
