/*
 * Builds one DAO per table for a session. Each DaoConfig from the master's map is cloned and given
 * an identity scope of the requested type, then wrapped in a DAO that is registered under its
 * entity class, so the base session's generic calls can find it. Because the configs are cloned,
 * each session keeps its own identity cache.
 */
package cn.callazo.jucat.app.entity;

import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.entities.task.TaskModelDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session holding one DAO per entity table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Set once in the constructor and final, so each getter returns the same instance for the
     * whole life of the session.
     */
    private final DaoConfig areabeanDaoConfig;
    private final DaoConfig historySearchModelDaoConfig;
    private final DaoConfig shenshiModelDaoConfig;
    private final DaoConfig userScoreBeanDaoConfig;
    private final DaoConfig taskModelDaoConfig;

    private final AreabeanDao areabeanDao;
    private final HistorySearchModelDao historySearchModelDao;
    private final ShenshiModelDao shenshiModelDao;
    private final UserScoreBeanDao userScoreBeanDao;
    private final TaskModelDao taskModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps this session's cache apart from other sessions';
        // a DAO class missing from DaoMaster's registrations makes get return null, and clone then
        // throws NullPointerException.
        areabeanDaoConfig = daoConfigMap.get(AreabeanDao.class).clone();
        areabeanDaoConfig.initIdentityScope(type);

        historySearchModelDaoConfig = daoConfigMap.get(HistorySearchModelDao.class).clone();
        historySearchModelDaoConfig.initIdentityScope(type);

        shenshiModelDaoConfig = daoConfigMap.get(ShenshiModelDao.class).clone();
        shenshiModelDaoConfig.initIdentityScope(type);

        userScoreBeanDaoConfig = daoConfigMap.get(UserScoreBeanDao.class).clone();
        userScoreBeanDaoConfig.initIdentityScope(type);

        taskModelDaoConfig = daoConfigMap.get(TaskModelDao.class).clone();
        taskModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, and each one receives this
        // session.
        areabeanDao = new AreabeanDao(areabeanDaoConfig, this);
        historySearchModelDao = new HistorySearchModelDao(historySearchModelDaoConfig, this);
        shenshiModelDao = new ShenshiModelDao(shenshiModelDaoConfig, this);
        userScoreBeanDao = new UserScoreBeanDao(userScoreBeanDaoConfig, this);
        taskModelDao = new TaskModelDao(taskModelDaoConfig, this);

        // Mapping each entity class to its DAO lets session-level calls that take an entity, such
        // as insert, reach the right table.
        registerDao(Areabean.class, areabeanDao);
        registerDao(HistorySearchModel.class, historySearchModelDao);
        registerDao(ShenshiModel.class, shenshiModelDao);
        registerDao(UserScoreBean.class, userScoreBeanDao);
        registerDao(TaskModel.class, taskModelDao);
    }

    public AreabeanDao getAreabeanDao() {
        return areabeanDao;
    }

    public HistorySearchModelDao getHistorySearchModelDao() {
        return historySearchModelDao;
    }

    public ShenshiModelDao getShenshiModelDao() {
        return shenshiModelDao;
    }

    public UserScoreBeanDao getUserScoreBeanDao() {
        return userScoreBeanDao;
    }

    public TaskModelDao getTaskModelDao() {
        return taskModelDao;
    }

}
