package app.data.local.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.dao.AppInfo;

public interface AppInfoDaoBase {
    void insertAll(AppInfo... appInfos);

    void update(AppInfo appInfo);

    void markDeleted(String pkgName);

    /** Stored apps that are not marked deleted. */
    LiveData<List<AppInfo>> getAppInfos();

    /** Hooked apps (isSelect set) that are not marked deleted. */
    LiveData<List<AppInfo>> getHookedAppInfos();
}
