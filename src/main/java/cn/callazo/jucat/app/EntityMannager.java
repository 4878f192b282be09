/*
 * Static helpers over greenDAO tables for search keywords, a user score, areas and ShenshiModel
 * rows. Each call gets the DBManager singleton for App.get(), asks it for the DAO of one entity
 * class and casts the result, then runs a single DAO operation. Nothing is cached between calls.
 * Both delete helpers catch DaoException and call DBManager.destory() instead of passing the error
 * to the caller.
 */
package cn.callazo.jucat.app;

import cn.callazo.jucat.App;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.app.entity.Areabean;
import cn.callazo.jucat.app.entity.AreabeanDao;
import cn.callazo.jucat.app.entity.HistorySearchModel;
import cn.callazo.jucat.app.entity.HistorySearchModelDao;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.entity.ShenshiModelDao;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.entity.UserScoreBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 数据库管理
 */
public class EntityMannager {


    /**
     * 保存搜索关键字
     */
    public static void saveKeyWord(HistorySearchModel model) {
        DBManager mDBManager = DBManager.getInstance(App.get());
        HistorySearchModelDao infoModelDao = (HistorySearchModelDao) mDBManager.getDao(HistorySearchModel.class);
        // insertOrReplace overwrites any row with the same primary key, so saving the same keyed
        // model twice leaves one row.
        infoModelDao.insertOrReplace(model);
    }

    /**
     * 保存积分
     */
    public static void saveScore(UserScoreBean bean) {
        DBManager mDBManager = DBManager.getInstance(App.get());
        UserScoreBeanDao infoModelDao = (UserScoreBeanDao) mDBManager.getDao(UserScoreBean.class);
        //保留最新积分
        infoModelDao.deleteAll();
        infoModelDao.insertOrReplace(bean);
    }


    /**
     * 查询积分
     */
    public static List<UserScoreBean> getScore() {
        DBManager mDBManager = DBManager.getInstance(App.get());
        UserScoreBeanDao infoModelDao = (UserScoreBeanDao) mDBManager.getDao(UserScoreBean.class);
        // loadAll returns every stored row; an empty table yields an empty list.
        List<UserScoreBean> lstScore = infoModelDao.loadAll();
        return lstScore;
    }

    /**
     * 查询搜索关键字
     */
    public static List<HistorySearchModel> getKeyWordHistoryList() {
        DBManager mDBManager = DBManager.getInstance(App.get());
        HistorySearchModelDao infoModelDao = (HistorySearchModelDao) mDBManager.getDao(HistorySearchModel.class);
        List<HistorySearchModel> lst = infoModelDao.loadAll();
        return lst;
    }

    public static void deleteKeyWordHistoryList() {
        DBManager mDBManager = DBManager.getInstance(App.get());
        HistorySearchModelDao infoModelDao = (HistorySearchModelDao) mDBManager.getDao(HistorySearchModel.class);

        try {
            // On DaoException the manager is torn down and the exception is swallowed, so callers
            // cannot tell that the delete failed.
            infoModelDao.deleteAll();
        } catch (DaoException e) {
            DBManager.destory();
        }
    }


    public static void saveAreabeanList(List<Areabean> lstAreaBeans) {
        DBManager mDBManager = DBManager.getInstance(App.get());
        AreabeanDao infoModelDao = (AreabeanDao) mDBManager.getDao(Areabean.class);
        // insertOrReplaceInTx writes the whole list in one transaction, replacing rows by key.
        infoModelDao.insertOrReplaceInTx(lstAreaBeans);
    }


    //省市区

    /**
     * 查询省市区
     */
    public static List<ShenshiModel> getUpDownList() {
        DBManager mDBManager = DBManager.getInstance(App.get());
        ShenshiModelDao infoModelDao = (ShenshiModelDao) mDBManager.getDao(ShenshiModel.class);
        List<ShenshiModel> lst = infoModelDao.loadAll();
        return lst;
    }

    public static void saveShenshi(ShenshiModel model) {
        DBManager mDBManager = DBManager.getInstance(App.get());
        ShenshiModelDao infoModelDao = (ShenshiModelDao) mDBManager.getDao(ShenshiModel.class);
        // A model with an existing key replaces the stored row instead of adding a new one.
        infoModelDao.insertOrReplace(model);
    }

    public static void deleteUpDownList() {
        DBManager mDBManager = DBManager.getInstance(App.get());
        ShenshiModelDao infoModelDao = (ShenshiModelDao) mDBManager.getDao(ShenshiModel.class);

        try {
            // Failure handling matches deleteKeyWordHistoryList: destory is called and no error
            // reaches the caller.
            infoModelDao.deleteAll();
        } catch (DaoException e) {
            DBManager.destory();
        }
    }
}
