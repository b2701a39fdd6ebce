/*
 * Reads the device's phone-number rows into a JSON array of name and number pairs, and checks
 * mobile number format with a regular expression. The map lookup returns a new empty map.
 */
package basic.common.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import basic.common.log.LoggerSXYUtil;
import basic.common.model.SXYContact;
import basic.common.util.StrSXYUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactSXYDao {
	public static HashMap<String, SXYContact> getLocalContactMapReturnContact(
			final Context context) {
		return new HashMap<String, SXYContact>();
	}

	/**
	 * Accepts an optional "86" prefix, itself optionally led by "+", then "1" and ten more digits.
	 * "13800000000", "8613800000000" and "+8613800000000" match, while "1380000000" (ten digits)
	 * does not.
	 */
	public static boolean verifyPhone(String strPhone) {
		String string = "^((\\+{0,1}86){0,1})1[0-9]{10}$";// 手机验证
		Pattern pattern = Pattern.compile(string);
		Matcher matcher = pattern.matcher(strPhone);
		return matcher.matches();
	}

	private static void addOrMergeContactInfo(SXYContact contact) {
	}

	public static JSONArray getLocalContactJson(Context pContext) {
		JSONArray jsonArray = new JSONArray();

		// Any exception other than the per-row one, from the query or from building JSON, ends the
		// scan, and the entries gathered so far are returned.
		try {
			// Selects only rows that have a display name, sorted by name ascending, so the array
			// comes out in name order.
			final Cursor phones = pContext.getContentResolver()
					.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER,
							Phone.DISPLAY_NAME }, "display_name is not null ",
							null, "display_name" + " asc ");

			if (phones != null && phones.getCount() > 0) {
				LoggerSXYUtil.log("cache",
						"init Phone cursor count : " + phones.getCount());
				for (int j = 0; j < phones.getCount(); j++) {
					phones.moveToPosition(j);
					// A row lacking either column throws IllegalArgumentException and is skipped,
					// and the scan goes on to the next row.
					try {
						String strMobile = phones.getString(phones
								.getColumnIndexOrThrow(Phone.NUMBER));

						strMobile = StrSXYUtil.processMobile(strMobile);

						String contactName = phones.getString(phones
								.getColumnIndexOrThrow(Phone.DISPLAY_NAME));

						JSONObject contactObj = new JSONObject();
						contactObj.put("name", contactName);
						// The processed number goes under "id". A contact with two numbers yields
						// two entries.
						contactObj.put("id", strMobile);
						jsonArray.put(contactObj);

					} catch (IllegalArgumentException e) {
					}
				}
			}

			if (phones != null) {
				phones.close();
			}
		} catch (Exception e) {
		}
		return jsonArray;
	}
}
