/*
 * Maps TaskModel objects to and from the TASK_MODEL SQLite table through greenDAO. Properties
 * fixes the column order, createTable and dropTable manage the schema, bindValues writes an entity
 * into a statement, and readEntity builds or fills one from a cursor row. The table has no primary
 * key, so every key method returns null or false and the key type is Void. Column positions must
 * match across Properties, the CREATE statement, the 1-based bind indexes and the 0-based cursor
 * offsets.
 */
package cn.callazo.jucat.entities.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.callazo.jucat.app.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_MODEL".
 */
public class TaskModelDao extends AbstractDao<TaskModel, Void> {

    public static final String TABLENAME = "TASK_MODEL";

    /** Properties of entity TaskModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The flag is false for all four, so ID is stored as a plain NOT NULL integer, not a key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Minimum = new Property(2, String.class, "minimum", false, "MINIMUM");
        public final static Property Minnumber = new Property(3, String.class, "minnumber", false, "MINNUMBER");
    }


    public TaskModelDao(DaoConfig config) {
        super(config);
    }
    
    public TaskModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does not fail; with false, SQLite rejects it if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_MODEL\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MINIMUM\" TEXT," + // 2: minimum
                "\"MINNUMBER\" TEXT);"); // 3: minnumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskModel entity) {
        // Clearing first matters when a statement is reused: a null name skips its bind, and
        // without the clear it would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based and one above the Property ordinal: ID 1, NAME 2, MINIMUM 3,
        // MINNUMBER 4.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String minimum = entity.getMinimum();
        if (minimum != null) {
            stmt.bindString(3, minimum);
        }
 
        String minnumber = entity.getMinnumber();
        if (minnumber != null) {
            stmt.bindString(4, minnumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskModel entity) {
        // Same binding for a raw SQLiteStatement; both overloads must stay identical in order and
        // null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String minimum = entity.getMinimum();
        if (minimum != null) {
            stmt.bindString(3, minimum);
        }
 
        String minnumber = entity.getMinnumber();
        if (minnumber != null) {
            stmt.bindString(4, minnumber);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TaskModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; for example, offset 2
        // reads ID from column 2 and NAME from column 3. ID uses getInt with no null check because
        // its column is NOT NULL.
        TaskModel entity = new TaskModel( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // minimum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // minnumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskModel entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column mapping as the
        // constructor path.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMinimum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMinnumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The SQLite rowId is discarded because there is no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(TaskModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TaskModel entity) {
        return null;
    }

    /**
     * Returning false for every entity means none is treated as having an identity.
     */
    @Override
    public boolean hasKey(TaskModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
