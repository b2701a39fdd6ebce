package basic.common.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import basic.common.util.DFFileSXYUtil;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * 建议在主线程中使用，否则有可能导致出现空map数据
 * 
 */

public class SettingSXYManager {

	public static final String FALSE = "false";
	public static final String TRUE = "true";

	/**
	 * Created eagerly. All state is static, so every getInstance call returns this same object and
	 * only swaps the map behind it.
	 */
	private static SettingSXYManager instance = new SettingSXYManager();

	private static long currentAccountId; // 用于记录之前的account_id

	private static HashMap<String, String> settingManagerMap;

	private static final String FILENAME = "settingManager_1";
	private static final int version = 1;

	// 保存任务在队列中的唯一类型
	private static final int UNIQUE_MISSION_SAVE_MAP = SettingSaveMissionSXYQueue.MISSION_SETTING_MANAGER;

	private static final String TAG = SettingSXYManager.class.getSimpleName();

	private SettingSXYManager() {

	}

	/**
	 * 获取SettingSXYManager的实例
	 * 
	 * @param key
	 *            这里建议传入account_id，分割用户的设置信息， 为0时表示还未获取到account_id，返回空的数据
	 * @return
	 */
	public static SettingSXYManager getInstance(Context context, long key) {
		// An account id of 0 always swaps in a fresh empty map and nothing is read from file.
		// currentAccountId becomes 0, so the next account id reloads its file.
		if (key == 0) {
			currentAccountId = 0;
			settingManagerMap = new HashMap<String, String>();
		} else if (currentAccountId != key) {
			// 新的数据map
			currentAccountId = key;
			// When the account changes, load that account's saved map, and start empty when the
			// file yields null. The previous account's in-memory map is dropped, not merged.
			@SuppressWarnings("unchecked")
			HashMap<String, String> map = (HashMap<String, String>) DFFileSXYUtil.getFile(DFFileSXYUtil.getFileDicByAccountId(context, currentAccountId) + FILENAME);
			if (map != null) {
				settingManagerMap = map;
			} else {
				settingManagerMap = new HashMap<String, String>();
			}
		} else if (settingManagerMap == null) {
			// 如果为空，建立空map
			settingManagerMap = new HashMap<String, String>();
		}

		return instance;
	}

	public void setProperty(Context context, String key, String value) {
		getHashMap().put(key, value);
		requestSaveToFile(context);
	}

	/**
	 * Stored as text via string concatenation, so 111.1f becomes "111.1" and 111L becomes "111".
	 */
	public void setProperty(Context context, String key, Number value) {
		setProperty(context, key, "" + value);
	}

	public void setProperty(Context context, String key, boolean value) {
		setProperty(context, key, value ? TRUE : FALSE);
	}

	/**
	 * 获取属性为String的值
	 * 
	 * @param key
	 * @return
	 */
	public String getStringProperty(String key) {
		return getStringProperty(key, "");
	}

	/**
	 * 获取属性为String的值
	 * 
	 * @param key
	 * @param defValue
	 * @return
	 */
	public String getStringProperty(String key, String defValue) {
		String result = getHashMap().get(key);
		if (result == null) {
			return defValue;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public <T extends Number> T getNumberProperty(String key, Class<T> clazz) {
		T value = null;
		try {
			// A zero of the requested type (Integer.valueOf("0"), Long.valueOf("0") ...) as default.
			value = clazz.cast(clazz.getMethod("valueOf", String.class).invoke(null, "0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getNumberProperty(key, clazz, value);
	}

	@SuppressWarnings("unchecked")
	public <T extends Number> T getNumberProperty(String key, Class<T> clazz, T defValue) {
		String value = getHashMap().get(key);
		if (TextUtils.isEmpty(value)) {
			return defValue;
		}
		Number result = null;
		try {
			// Values are stored with Java's own number text ("111.1"), so they are read with the
			// US format whatever the default locale. NumberFormat parses only a leading number, so
			// "12abc" reads as 12. Integral values come back as Long and others as Double.
			result = NumberFormat.getInstance(Locale.US).parse(value);
			if (clazz.getName().equals(Integer.class.getName())) {
				// Narrowing truncates or wraps. "3000000000" read as Integer gives -1294967296,
				// and "1.9" gives 1.
				result = new Integer(result.intValue());
			} else if (clazz.getName().equals(Short.class.getName())) {
				result = new Short(result.shortValue());
			} else if (clazz.getName().equals(Byte.class.getName())) {
				result = new Byte(result.byteValue());
			} else if (clazz.getName().equals(Float.class.getName())) {
				result = new Float(result.floatValue());
			} else if (clazz.getName().equals(Double.class.getName())) {
				result = new Double(result.doubleValue());
			} else if (clazz.getName().equals(Long.class.getName())) {
				result = new Long(result.longValue());
			}
			return (T) result;
		} catch (Exception e) {
			return defValue;
		}

	}

	/**
	 * 获取属性为Long的值
	 * 
	 * @param key
	 * @return
	 */
	public long getLongProperty(String key) {
		return getLongProperty(key, 0L);
	}

	/**
	 * 获取属性为Long的值
	 * 
	 * @param key
	 * @param defValue
	 * @return
	 */
	public long getLongProperty(String key, long defValue) {
		String value = getHashMap().get(key);
		try {
			// This is stricter than getNumberProperty. Null, "", "12abc" and "111.1" all throw
			// here and return defValue.
			return Long.parseLong(value);
		} catch (Exception e) {
			return defValue;
		}
	}

	/**
	 * 获取属性为Boolean的值
	 * 
	 * @param key
	 * @return
	 */
	public boolean getBooleanProperty(String key) {
		return getBooleanProperty(key, false);
	}

	/**
	 * 获取属性为Boolean的值
	 * 
	 * @param key
	 * @param defValue
	 * @return
	 */
	public boolean getBooleanProperty(String key, boolean defValue) {
		// Only the exact string "true" yields true. Any other stored value, or none, returns
		// defValue.
		if (TRUE.equals(getHashMap().get(key))) {
			return true;
		}
		return defValue;
	}

	private static synchronized HashMap<String, String> getHashMap() {
		return settingManagerMap;
	}

	@SuppressWarnings("unchecked")
	private static synchronized HashMap<String, String> getHashMapCopy(HashMap<String, String> map) {
		// 获取副本
		return (HashMap<String, String>) map.clone();
	}

	// 在存储前，要求获取副本
	private static void requestSaveToFile(final Context context) {
		// Captured now so the file is written for the account that was current when the change was
		// made.
		final long accountId = currentAccountId;
		final HashMap<String, String> map = getHashMap();
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// The copy is taken when the save runs, not when it is queued, so one save writes
				// every change made before it. This is why the queue may drop duplicate save
				// missions. It copies the map of the account the save was queued for, which an
				// account switch in between replaces but does not change.
				DFFileSXYUtil.saveFileByAccountId(context, FILENAME, accountId, getHashMapCopy(map));
			}
		};
		// Type 100 equals SettingSaveMissionSXYQueue.MISSION_SETTING_MANAGER. The queue keeps at
		// most two save missions of this type, so a burst of setProperty calls causes only a few
		// file writes.
		SettingSaveMissionSXYQueue.getInstance().pushMission(UNIQUE_MISSION_SAVE_MAP, runnable);
	}

	/**
	 * 测试用
	 * 
	 * @param context
	 */
	public void runTest(Context context) {
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_str"), "测试字符");
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_int"), 111);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long"), 111L);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_float"), 111.1f);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_BOOL"), true);

		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long1"), 1);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long2"), 2);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long3"), 3);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long4"), 4);
		setProperty(context, SettingPropertySXYFactory.genTestKey("test_long5"), 5);

		// The reads come from the in-memory map, so they do not wait for the queued file save.
		new Thread() {
			public void run() {
				try {
					sleep(2000);
					Log.e("测试结果", getStringProperty(SettingPropertySXYFactory.genTestKey("test_str")) + "  " + (int) getLongProperty(SettingPropertySXYFactory.genTestKey("test_int")) + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_int"), Integer.class).intValue() + "  " + getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long"), Long.class).longValue()
							+ "  " + getNumberProperty(SettingPropertySXYFactory.genTestKey("test_float"), Float.class).floatValue() + "  " + getBooleanProperty(SettingPropertySXYFactory.genTestKey("test_BOOL")) + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("NO THIS KEY"), Integer.class, -9).intValue() + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long1"), Long.class, -9L).longValue() + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long2"), Long.class, -9L).longValue() + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long3"), Long.class, -9L).longValue() + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long4"), Long.class, -9L).longValue() + "  "
							+ getNumberProperty(SettingPropertySXYFactory.genTestKey("test_long5"), Long.class, -9L).longValue());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

}
