/*
 * Maps HistorySearchModel objects to and from the two-column HISTORY_SEARCH_MODEL table through
 * greenDAO's AbstractDao contract. Writes go through bindValues, which fills statement parameters
 * 1 and 2, and reads go through readEntity, which takes columns offset+0 and offset+1 in the same
 * order as Properties and createTable. The entity has no primary key, so the key type is Void and
 * every key method returns null or false.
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
 * DAO for table "HISTORY_SEARCH_MODEL". KEYWORDS is unique, so insertOrReplace updates a keyword's row.
*/
public class HistorySearchModelDao extends AbstractDao<HistorySearchModel, Void> {

    public static final String TABLENAME = "HISTORY_SEARCH_MODEL";

    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable and the cursor offsets in
         * readEntity; reordering one without the others makes reads pick up the wrong column.
         */
        public final static Property Keywords = new Property(0, String.class, "keywords", false, "KEYWORDS");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
    }


    public HistorySearchModelDao(DaoConfig config) {
        super(config);
    }
    
    public HistorySearchModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name: with true the statement
        // begins CREATE TABLE IF NOT EXISTS "HISTORY_SEARCH_MODEL".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH_MODEL\" (" + //
                "\"KEYWORDS\" TEXT NOT NULL UNIQUE ," + // 0: keywords
                "\"NUM\" INTEGER NOT NULL );"); // 1: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearchModel entity) {
        // Clears bindings left from the previous entity on a reused statement; bind indices start
        // at 1, so keywords is parameter 1 and num parameter 2.
        stmt.clearBindings();
        stmt.bindString(1, entity.getKeywords());
        stmt.bindLong(2, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearchModel entity) {
        stmt.clearBindings();
        // Android's SQLiteStatement throws IllegalArgumentException when bindString gets null, so
        // an entity with null keywords fails here before reaching the NOT NULL column.
        stmt.bindString(1, entity.getKeywords());
        stmt.bindLong(2, entity.getNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read and null is returned.
        return null;
    }    

    @Override
    public HistorySearchModel readEntity(Cursor cursor, int offset) {
        HistorySearchModel entity = new HistorySearchModel( //
            cursor.getString(offset + 0), // keywords
            cursor.getInt(offset + 1) // num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistorySearchModel entity, int offset) {
        // Refills an existing instance in place instead of allocating one, reading the same two
        // columns as the other readEntity.
        entity.setKeywords(cursor.getString(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(HistorySearchModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(HistorySearchModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(HistorySearchModel entity) {
        // Reports that no instance carries a key, which matches getKey and readKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
