/*
 * Maps ShenshiModel objects to the SHENSHI_MODEL table through greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind positions and the cursor
 * offsets all follow one order: keywords, then four integer counts. A change to one of these must
 * be made in all of them. The key type is Void: getKey returns null and hasKey returns false for
 * every entity. Uniqueness therefore rests on the UNIQUE constraint on KEYWORDS.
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
 * DAO for table "SHENSHI_MODEL".
*/
public class ShenshiModelDao extends AbstractDao<ShenshiModel, Void> {

    public static final String TABLENAME = "SHENSHI_MODEL";

    /**
     * Properties of entity ShenshiModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the cursor offsets in readEntity. The fourth argument, false,
         * marks none of these as the primary key.
         */
        public final static Property Keywords = new Property(0, String.class, "keywords", false, "KEYWORDS");
        public final static Property NumToall = new Property(1, int.class, "numToall", false, "NUM_TOALL");
        public final static Property NumF = new Property(2, int.class, "numF", false, "NUM_F");
        public final static Property NumD = new Property(3, int.class, "numD", false, "NUM_D");
        public final static Property NumB = new Property(4, int.class, "numB", false, "NUM_B");
    }


    public ShenshiModelDao(DaoConfig config) {
        super(config);
    }
    
    public ShenshiModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "SHENSHI_MODEL" (...), which
        // does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEYWORDS is TEXT NOT NULL UNIQUE, so a plain insert of a second row with the same
        // keywords breaks the constraint. All four count columns are NOT NULL integers.
        db.execSQL("CREATE TABLE " + constraint + "\"SHENSHI_MODEL\" (" + //
                "\"KEYWORDS\" TEXT NOT NULL UNIQUE ," + // 0: keywords
                "\"NUM_TOALL\" INTEGER NOT NULL ," + // 1: numToall
                "\"NUM_F\" INTEGER NOT NULL ," + // 2: numF
                "\"NUM_D\" INTEGER NOT NULL ," + // 3: numD
                "\"NUM_B\" INTEGER NOT NULL );"); // 4: numB
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHENSHI_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShenshiModel entity) {
        // Clearing first stops values from an earlier entity staying bound when the statement is
        // reused.
        stmt.clearBindings();
        // Bind positions are 1-based, so position 1 holds property 0. keywords is bound with no
        // null check, so it must be set.
        stmt.bindString(1, entity.getKeywords());
        stmt.bindLong(2, entity.getNumToall());
        stmt.bindLong(3, entity.getNumF());
        stmt.bindLong(4, entity.getNumD());
        stmt.bindLong(5, entity.getNumB());
    }

    /**
     * Same bindings for the platform statement type; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShenshiModel entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getKeywords());
        stmt.bindLong(2, entity.getNumToall());
        stmt.bindLong(3, entity.getNumF());
        stmt.bindLong(4, entity.getNumD());
        stmt.bindLong(5, entity.getNumB());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ShenshiModel readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset. No isNull checks are needed because
        // every column is NOT NULL.
        ShenshiModel entity = new ShenshiModel( //
            cursor.getString(offset + 0), // keywords
            cursor.getInt(offset + 1), // numToall
            cursor.getInt(offset + 2), // numF
            cursor.getInt(offset + 3), // numD
            cursor.getInt(offset + 4) // numB
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShenshiModel entity, int offset) {
        // Refills an existing object through its setters instead of creating a new one, using the
        // same offsets as the constructor path.
        entity.setKeywords(cursor.getString(offset + 0));
        entity.setNumToall(cursor.getInt(offset + 1));
        entity.setNumF(cursor.getInt(offset + 2));
        entity.setNumD(cursor.getInt(offset + 3));
        entity.setNumB(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ShenshiModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ShenshiModel entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShenshiModel entity) {
        // Every entity reports having no key, consistent with the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
