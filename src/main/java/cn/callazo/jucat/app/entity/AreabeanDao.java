/*
 * Maps Areabean objects to the AREABEAN table through greenDAO: createTable and dropTable issue
 * the DDL, the two bindValues overloads write id and name into statement parameters, and the
 * readEntity methods rebuild objects from a cursor starting at a column offset. The entity has no
 * primary-key type (Void), so readKey, getKey and updateKeyAfterInsert return null and hasKey
 * returns false.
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
 * DAO for table "AREABEAN". ID is unique, so insertOrReplace updates a region's row; isCheck is not stored.
*/
public class AreabeanDao extends AbstractDao<Areabean, Void> {

    public static final String TABLENAME = "AREABEAN";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets used in readEntity (offset + 0, offset + 1)
         * and the 1-based parameters used in bindValues (1, 2).
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public AreabeanDao(DaoConfig config) {
        super(config);
    }
    
    public AreabeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table does
        // not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL UNIQUE but not a PRIMARY KEY, and NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AREABEAN\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREABEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Areabean entity) {
        // Bindings are cleared first so a reused statement does not keep the previous entity's
        // name; when this name is null, parameter 2 stays unbound and SQLite stores NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Areabean entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    @Override
    public Areabean readEntity(Cursor cursor, int offset) {
        // For a query whose Areabean columns start at offset 2, id is read from column 2 and name
        // from column 3; a NULL name column becomes a null name.
        Areabean entity = new Areabean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Areabean entity, int offset) {
        // Refills an existing object in place and leaves its isCheck value as it was.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Areabean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Areabean entity) {
        return null;
    }

    @Override
    public boolean hasKey(Areabean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
