/*
 * Maps UserScoreBean, a pair of score and proportion strings, to the USER_SCORE_BEAN table through
 * greenDAO's AbstractDao. Both columns allow NULL, so the bind methods skip null fields and the
 * readers turn SQL NULL back into Java null. The key type is Void: getKey returns null and hasKey
 * returns false for every entity.
 */
package cn.callazo.jucat.app.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_SCORE_BEAN".
*/
public class UserScoreBeanDao extends AbstractDao<UserScoreBean, Void> {

    public static final String TABLENAME = "USER_SCORE_BEAN";

    /**
     * Properties of entity UserScoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match cursor offsets 0 and 1 and bind positions 1 and 2.
         */
        public final static Property Score = new Property(0, String.class, "score", false, "SCORE");
        public final static Property Proportion = new Property(1, String.class, "proportion", false, "PROPORTION");
    }


    public UserScoreBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserScoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists false yields a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are unconstrained TEXT, so duplicate rows and NULL values are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SCORE_BEAN\" (" + //
                "\"SCORE\" TEXT," + // 0: score
                "\"PROPORTION\" TEXT);"); // 1: proportion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SCORE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserScoreBean entity) {
        // This clear is required here. Null fields are skipped below, so without it a reused
        // statement would keep the previous entity's value at that position.
        stmt.clearBindings();
 
        String score = entity.getScore();
        // A null score is left unbound, and SQLite treats an unbound parameter as NULL.
        if (score != null) {
            stmt.bindString(1, score);
        }
 
        String proportion = entity.getProportion();
        if (proportion != null) {
            stmt.bindString(2, proportion);
        }
    }

    /**
     * Same null-skipping bindings for the platform statement type; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserScoreBean entity) {
        stmt.clearBindings();
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(1, score);
        }
 
        String proportion = entity.getProportion();
        if (proportion != null) {
            stmt.bindString(2, proportion);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserScoreBean readEntity(Cursor cursor, int offset) {
        // The isNull checks make NULL round-trip: a row stored with a NULL score comes back with
        // score null rather than an empty string.
        UserScoreBean entity = new UserScoreBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // score
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // proportion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserScoreBean entity, int offset) {
        // Refills an existing object in place, with the same null handling as the constructor
        // path.
        entity.setScore(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProportion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UserScoreBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserScoreBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserScoreBean entity) {
        // Every entity reports having no key, consistent with the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
