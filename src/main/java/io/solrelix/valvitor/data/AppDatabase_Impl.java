package io.solrelix.valvitor.data;

import android.content.Context;

import app.data.dao.AppInfoDao;
import app.data.local.dao.AppInfoDaoBase;
import app.data.dao.TranslationDao;
import app.data.local.dao.TranslationDaoBase;
import app.data.local.dao.UserDao;
import app.data.local.dao.UserDaoImpl;

import j.w.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the database, creates its three tables, and checks that the stored schema matches the
 * expected columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile AppInfoDaoBase appInfoDao;

    public volatile TranslationDaoBase translationInfoDao;

    public volatile UserDao userDao;

    @Override
    public j.y.a.c a(j.w.a configuration) {
        j.w.j_2 _openCallback = new j.w.j_2(configuration, new j.w.j_2.a(2) {
            @Override
            public void a(j.y.a.b db) {
                // IF NOT EXISTS keeps existing tables and data when this runs again. Column types
                // and NOT NULL flags must match the expectations built in g.
                db.b("CREATE TABLE IF NOT EXISTS `app_infos` (`pkgName` TEXT NOT NULL, `name` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `isSystemApp` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                db.b("CREATE TABLE IF NOT EXISTS `translation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT NOT NULL, `query` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `result` TEXT NOT NULL)");
                // The only column is the primary key, so two rows with the same amount are
                // rejected.
                db.b("CREATE TABLE IF NOT EXISTS `user` (`freeSogouApiAmount` INTEGER NOT NULL, PRIMARY KEY(`freeSogouApiAmount`))");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row. The hash equals
                // the first hash string passed to j.w.j_2 below, so update both together.
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f8a3a32357d6ad1aaecf2caa05b2048')");
            }

            @Override
            public void b(j.y.a.b db) {
                // room_master_table is not dropped, only the three data tables.
                db.b("DROP TABLE IF EXISTS `app_infos`");
                db.b("DROP TABLE IF EXISTS `translation_info`");
                db.b("DROP TABLE IF EXISTS `user`");
                // h_3 may be null. Its size is read once, before the loop.
                if (AppDatabase_Impl.this.h_3 != null) {
                    int _size = AppDatabase_Impl.this.h_3.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.h_3.get(_i).a();
                }
            }

            @Override
            public void c(j.y.a.b db) {
                if (AppDatabase_Impl.this.h_3 != null) {
                    int _size = AppDatabase_Impl.this.h_3.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.h_3.get(_i).a(db);
                }
            }

            @Override
            public void d(j.y.a.b db) {
                // a_4 is set before a(db) and before the h_3 entries receive db.
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.a(db);
                if (AppDatabase_Impl.this.h_3 != null) {
                    int _size = AppDatabase_Impl.this.h_3.size();
                    for (int _i = 0; _i < _size; _i++)
                        AppDatabase_Impl.this.h_3.get(_i).b(db);
                }
            }

            @Override
            public void f(j.y.a.b db) {
                j.w.r.b.a(db);
            }

            @Override
            public j.w.j_2.b g(j.y.a.b db) {
                // The fourth argument is 1 only on the column declared PRIMARY KEY in the CREATE
                // statements. true matches each NOT NULL column.
                HashMap<String, j.w.r.c.a> _columnsAppInfos=new HashMap<>(6);
                _columnsAppInfos.put("pkgName",new j.w.r.c.a("pkgName","TEXT",true,1,null,1));
                _columnsAppInfos.put("name",new j.w.r.c.a("name","TEXT",true,0,null,1));
                _columnsAppInfos.put("iconPath",new j.w.r.c.a("iconPath","TEXT",true,0,null,1));
                _columnsAppInfos.put("isSystemApp",new j.w.r.c.a("isSystemApp","INTEGER",true,0,null,1));
                _columnsAppInfos.put("isSelect",new j.w.r.c.a("isSelect","INTEGER",true,0,null,1));
                _columnsAppInfos.put("isDelete",new j.w.r.c.a("isDelete","INTEGER",true,0,null,1));
                HashSet<j.w.r.c.b> _foreignKeysAppInfos=new HashSet<>(0);
                HashSet<j.w.r.c.d_2> _indicesAppInfos=new HashSet<>(0);
                j.w.r.c _infoAppInfos=new j.w.r.c("app_infos",_columnsAppInfos,_foreignKeysAppInfos,_indicesAppInfos);
                j.w.r.c _existingAppInfos=j.w.r.c.a(db,"app_infos");
                // The first mismatching table ends the check, so later tables are not compared.
                // The message shows both the expected and the found form.
                if(!_infoAppInfos.equals(_existingAppInfos)) {
                    return new j.w.j_2.b(false,"app_infos(io.solrelix.valvitor.data.AppInfo).\n Expected:\n" +_infoAppInfos +"\n Found:\n" +_existingAppInfos );
                }
                HashMap<String, j.w.r.c.a> _columnsTranslationInfo=new HashMap<>(6);
                _columnsTranslationInfo.put("id",new j.w.r.c.a("id","INTEGER",true,1,null,1));
                _columnsTranslationInfo.put("pkgName",new j.w.r.c.a("pkgName","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("query",new j.w.r.c.a("query","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("from",new j.w.r.c.a("from","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("to",new j.w.r.c.a("to","TEXT",true,0,null,1));
                _columnsTranslationInfo.put("result",new j.w.r.c.a("result","TEXT",true,0,null,1));
                HashSet<j.w.r.c.b> _foreignKeysTranslationInfo=new HashSet<>(0);
                HashSet<j.w.r.c.d_2> _indicesTranslationInfo=new HashSet<>(0);
                j.w.r.c _infoTranslationInfo=new j.w.r.c("translation_info",_columnsTranslationInfo,_foreignKeysTranslationInfo,_indicesTranslationInfo);
                j.w.r.c _existingTranslationInfo=j.w.r.c.a(db,"translation_info");
                if(!_infoTranslationInfo.equals(_existingTranslationInfo)) {
                    return new j.w.j_2.b(false,"translation_info(io.solrelix.valvitor.data.TranslationInfo).\n Expected:\n" +_infoTranslationInfo +"\n Found:\n" +_existingTranslationInfo );
                }
                HashMap<String, j.w.r.c.a> _columnsUser=new HashMap<>(1);
                _columnsUser.put("freeSogouApiAmount",new j.w.r.c.a("freeSogouApiAmount","INTEGER",true,1,null,1));
                HashSet<j.w.r.c.b> _foreignKeysUser=new HashSet<>(0);
                HashSet<j.w.r.c.d_2> _indicesUser=new HashSet<>(0);
                j.w.r.c _infoUser=new j.w.r.c("user",_columnsUser,_foreignKeysUser,_indicesUser);
                j.w.r.c _existingUser=j.w.r.c.a(db,"user");
                if(!_infoUser.equals(_existingUser)) {
                    return new j.w.j_2.b(false,"user(io.solrelix.valvitor.data.User).\n Expected:\n" +_infoUser +"\n Found:\n" +_existingUser );
                }
                // Reached only when all three tables match.
                return new j.w.j_2.b(true,null);
            }

            @Override
            public void e(j.y.a.b db) {
            }
        }, "0f8a3a32357d6ad1aaecf2caa05b2048", "d1d0106d6ad8d0e1430e2bb372358e2f");
        Context _context = configuration.b;
        String _name = configuration.c;
        // Checked before the config is built, so a null context fails here with this message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        j.y.a.c.b _sqliteConfig = new j.y.a.c.b(_context, _name, _openCallback);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public g_2 d() {
        // There are no shadow tables and no views. The table names listed must match the tables
        // created above.
        HashMap<String, String> _shadowTablesMap=new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables=new HashMap<>(0);
        return new g_2(this,_shadowTablesMap,_viewTables,"app_infos","translation_info","user");
    }

    @Override
    public AppInfoDaoBase appInfoDao() {
        // Lock-free fast path. The volatile field makes a fully built DAO visible, and the locked
        // recheck keeps one instance per database.
        if (appInfoDao != null) return appInfoDao;
        synchronized (this) {
            if (appInfoDao == null) appInfoDao = new AppInfoDao(this);
            return appInfoDao;
        }
    }

    @Override
    public TranslationDaoBase translationInfoDao() {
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
            if (userDao == null) userDao = new UserDaoImpl(this);
            return userDao;
        }
    }
}
