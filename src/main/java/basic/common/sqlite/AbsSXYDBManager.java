/*
 * Shares one SQLite database among several table managers: every subclass instance adds itself to
 * a static list when constructed. When the framework calls onCreate or onUpgrade on any one
 * instance, that call is forwarded to every registered manager in registration order. Each
 * subclass thus creates or migrates only its own tables, inside the same framework callback and on
 * the same database handle.
 */
package basic.common.sqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AbsSXYDBManager extends SQLiteOpenHelper {
	public static final String DB_NAME = "TIXA_DB_CALENDAR";

	protected static int dbVersion = 25;

	/**
	 * Grows by one for each constructed instance and is not cleared here. A manager registered
	 * twice runs its create and upgrade hooks twice.
	 */
	private static ArrayList<AbsSXYDBManager> registeredDBManagerList = new ArrayList<AbsSXYDBManager>();

	public AbsSXYDBManager(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		// Registering during construction, before the helper opens the database, lets this manager
		// take part in the first onCreate or onUpgrade.
		registerDBManagers(this);
	}

	public AbsSXYDBManager(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
		registerDBManagers(this);
	}
	
	public static void registerDBManagers(AbsSXYDBManager... managers){
		registeredDBManagerList.addAll(Arrays.asList(managers));
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (registeredDBManagerList == null) {
			return;
		}
		for (int i = 0; i < registeredDBManagerList.size(); i++) {
			AbsSXYDBManager manager = registeredDBManagerList.get(i);
			manager.onCreateByParent(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (registeredDBManagerList == null) {
			return;
		}
		for (int i = 0; i < registeredDBManagerList.size(); i++) {
			AbsSXYDBManager manager = registeredDBManagerList.get(i);
			manager.onUpgradeByParent(db, oldVersion, newVersion);
		}
	}

	protected String getDbName() {
		return DB_NAME;
	}

	/**
	 * 创建数据库表
	 */
	protected abstract void onCreateByParent(SQLiteDatabase db);

	/**
	 * 更新数据库表
	 * 
	 * @param oldVersion
	 *            当前数据库版本号
	 * @param newVersion
	 *            当前APP版本号
	 */
	protected abstract void onUpgradeByParent(SQLiteDatabase db, int oldVersion,
			int newVersion);
}
