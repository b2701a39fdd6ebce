/*
 * Builds contact lists by pairing server-side (cloud) contacts, keyed by id, with phone-book
 * contacts from ContactSXYDao, keyed by mobile number. It also sorts and highlights those lists
 * for search, caches lists per account through DFFileSXYUtil, and posts relation requests through
 * HttpSXYUtil. In the merge methods, a cloud contact whose mobile matches a phone-book entry is
 * wrapped together with it, and that entry is removed from the local map. Whatever is left in the
 * local map is appended at the end as phone-book-only contacts. The network methods return
 * nothing; results reach the caller only through the supplied IHttpResponseDFListener. Every
 * drawContactNameBySearchKey overload ends in the five-argument version that takes an explicit
 * name.
 */
package basic.common.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import basic.common.config.SXYConstants;
import basic.common.http.HttpSXYParameters;
import basic.common.http.HttpSXYUtil;
import basic.common.http.IHttpResponseDFListener;
import basic.common.log.LoggerSXYUtil;
import basic.common.model.AbsSXYModel;
import basic.common.model.BaseContact;
import basic.common.model.CloudSXYContact;
import basic.common.model.SXYContact;
import basic.common.sqlite.ContactSXYDao;
import basic.common.util.DFFileSXYUtil;
import basic.common.util.StrSXYUtil;
import basic.common.widget.application.LXSXYApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;

/**
 * 联系人管理类
 */
public class ContactSXYHandler {

	/**
	 * Cache file for the unregistered-user map, stored per account id; getNotFriendToServerFile
	 * reads it and saveNotFriendToServerList writes it.
	 */
	public final static String UPLOADCONTACTSTOSERVERNAME = "upload_contacts_to_server_5.tx";

	public static final String CLOUDCONTACTLISTNAME = "group_cloudContact_6.tx";
	public final static String FRIEND_LISTNAME = "group_friend_2.tx"; // 好友的联系人列表缓存文件
	/**
	 * getNewFriendListFromFile casts what it reads under this name back to LinkedHashMap, so only
	 * such a map should be saved here.
	 */
	public final static String NEW_FRIEND_FILE_NAME = "group_new_friend_4.tx";
	/**
	 * Written by saveLocalContactInAppList for a given personId, but read back by
	 * getLocalContactInAppListFromFile for the application's current account id.
	 */
	public final static String LOCAL_CONTACT_IN_APP_LIST_NAME ="group_LOCAL_CONTACT_IN_APP_LIST_NAME_2.tx"; //手机存储中，注册用户列表

	/**
	 * Each endpoint URL is fixed when the class loads, by appending a path to
	 * SXYConstants.webDomain.
	 */
	public final static String searchAccountUrl =SXYConstants.webDomain +"relation/searchAccount.jsp"; //查找用户Url
	public final static String ACCOUNTCONTACTURL = SXYConstants.webDomain +"relation/getFollowList"; //关注列表Url
	public final static String FRIEND_URL = SXYConstants.webDomain +"relation/getFriendList"; //好友列表Url
	public final static String GET_NEW_FRIEND_LIST=SXYConstants.webDomain +"relation/getInviteList"; //获取新朋友
	public final static String NOT_ACCOUNTCONTACTURL = SXYConstants.webDomain +"relation/getContactList"; //未注册用户联系人列表
	/**
	 * Public and not final, so it can be reassigned; uploadContactsToServer reads its value at
	 * call time.
	 */
	public static String uploadContactsUrl =SXYConstants.webDomain + "oauth/setOauthMap"; //上传手机联系人Url

	private static String getMobilePersonUrl = SXYConstants.webDomain + "account/getMobilePerson"; //查找人(查手机号)
	private static String deleteInviteRecords = SXYConstants.webDomain + "relation/deleteInvite";

	/**批量删除通讯录*/
	private static String deleteContact = SXYConstants.webDomain + "relation/deleteContact";
	private static String followPerson = SXYConstants.webDomain + "relation/followPerson";
	private static String unfollowPerson = SXYConstants.webDomain + "relation/unfollowPerson";
	private final static String getResetQRCodeTime = SXYConstants.webDomain + "account/getResetQRCodeTime"; //二维码更新时间戳

	/**本地手机联系人列表*/
	public static ArrayList<SXYContact> loadLocalPhoneContact(Context context){
		// The list holds the map's values, one per distinct mobile key, in HashMap iteration order
		// with no sorting.
		ArrayList<SXYContact> contactList = new ArrayList<SXYContact>();
		HashMap<String, SXYContact> localDFContactNTMap = ContactSXYDao.getLocalContactMapReturnContact(context);
		contactList.addAll(localDFContactNTMap.values());
		return contactList;
	}

	/**合并服务器联系人与本地联系人（可包含未注册用户）*/
	public static ArrayList<SXYContact> initAllContactListReturnContact(Context context, long personId,
																		HashMap<Long, CloudSXYContact> dfContactCloudNTMap, boolean isIncludeNotFriend){

		ArrayList<SXYContact> contactList = new ArrayList<SXYContact>();
		// Entries are removed from this map as they are paired, so after the loop it holds only
		// phone-book contacts that no cloud contact matched.
		HashMap<String, SXYContact> localDFContactNTMap = ContactSXYDao.getLocalContactMapReturnContact(context);
		// A null map is treated as empty; with isIncludeNotFriend false, the result is then just
		// the phone-book contacts.
		if(dfContactCloudNTMap==null){
			dfContactCloudNTMap = new HashMap<Long, CloudSXYContact>();
		}

		//获取未注册用户列表
		if(isIncludeNotFriend){
			HashMap<Long, CloudSXYContact> notFriendDFContactNTMap = getNotFriendToServerFile(context,personId);
			if(notFriendDFContactNTMap != null && notFriendDFContactNTMap.size() > 0 ){
				// This adds to the caller's map itself, and a cached entry overwrites any entry
				// that has the same id.
				dfContactCloudNTMap.putAll(notFriendDFContactNTMap);
			}
		}
		// Ids of cloud contacts already paired with a phone-book entry, so such a contact is not
		// listed twice.
		HashSet<Long> cloudContactIdHashSet = new HashSet<Long>();
		for(long contactId : dfContactCloudNTMap.keySet()){
			CloudSXYContact cloudContact = dfContactCloudNTMap.get(contactId);
			// A cloud contact with no mobile number cannot be matched, so it is added without a
			// local part.
			if(TextUtils.isEmpty(cloudContact.getMobile())){
				contactList.add(new SXYContact(cloudContact, null));
				continue;
			}

			boolean isContain = false;
			String mobile = cloudContact.getMobile();
			if(localDFContactNTMap.containsKey(mobile)){
				//重复的去掉
				SXYContact localContact = localDFContactNTMap.get(mobile);
				if(cloudContactIdHashSet.contains(cloudContact.getId())){
					continue;
				}

				// Removing the matched entry pairs each phone-book contact at most once and keeps
				// it out of the leftovers appended later. Example: cloud {id 5, mobile A} with
				// local {A, B} gives [pair(5, A), B].
				localDFContactNTMap.remove(mobile);
				contactList.add(new SXYContact(cloudContact, localContact.getLocalDFContact()));
				isContain = true;
				cloudContactIdHashSet.add(cloudContact.getId());
			}
			// No phone-book entry has this mobile, so the cloud contact is added on its own.
			if(!isContain){
				contactList.add(new SXYContact(cloudContact, null));
			}
		}
		// Order of the result: cloud-derived entries first, then the unmatched phone-book
		// contacts.
		contactList.addAll(localDFContactNTMap.values());

		return contactList;
	}

	/**对联系人进行混排，不区分是本地联系人还是服务器联系人*/
	public static ArrayList<SXYContact> initAllContactListReturnMixedContact(Context context,long personId,
																			 HashMap<Long, CloudSXYContact> dfContactCloudNTMap){

		// Same pairing by mobile number as initAllContactListReturnContact, but it never adds the
		// cached unregistered users; no sorting is done here either.
		ArrayList<SXYContact> contactList = new ArrayList<SXYContact>();
		HashMap<String, SXYContact> localDFContactNTMap = ContactSXYDao.getLocalContactMapReturnContact(context);
		if(dfContactCloudNTMap==null){
			dfContactCloudNTMap = new HashMap<Long, CloudSXYContact>();
		}

		HashSet<Long> cloudContactIdHashSet = new HashSet<Long>();
		for(long contactId : dfContactCloudNTMap.keySet()){
			CloudSXYContact cloudContact = dfContactCloudNTMap.get(contactId);
			if(TextUtils.isEmpty(cloudContact.getMobile())){
				contactList.add(new SXYContact(cloudContact, null));
				continue;
			}

			String mobile = cloudContact.getMobile();
			if(localDFContactNTMap.containsKey(mobile)){
				//重复的去掉
				SXYContact localContact = localDFContactNTMap.get(mobile);
				if(cloudContactIdHashSet.contains(cloudContact.getId())){
					continue;
				}

				localDFContactNTMap.remove(mobile);
				contactList.add(new SXYContact(cloudContact, localContact.getLocalDFContact()));
				cloudContactIdHashSet.add(cloudContact.getId());
			}else{
				contactList.add(new SXYContact(cloudContact, null));
			}
		}
		contactList.addAll(localDFContactNTMap.values());

		return contactList;
	}

	/**按首字母是否包含搜索关键字进行排序*/
	public static <T extends BaseContact>ArrayList<T> sortListByFAlphaAndSortKey(ArrayList<T> contactList, final String searchKey) {

		// A null input returns a new empty list rather than null.
		if (contactList == null) {
			contactList = new ArrayList<>();
		} else {
			try {
				// Sets a process-wide system property asking java.util.Arrays for its legacy merge
				// sort; it stays set for the rest of the process.
				System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
				// Entries with a non-empty fAlpha come before empty ones, and among non-empty
				// ones, those containing searchKey come first. All other pairs compare equal, and
				// Collections.sort is stable, so they keep their input order. Example: with key
				// "L", fAlpha "LS" sorts before "ZS".
				Collections.sort(contactList, new Comparator<T>() {
					@Override
					public int compare(T lhs, T rhs) {
						if (TextUtils.isEmpty(lhs.getfAlpha()) && !TextUtils.isEmpty(rhs.getfAlpha())) {
							return 1;
						} else if (!TextUtils.isEmpty(lhs.getfAlpha()) && TextUtils.isEmpty(rhs.getfAlpha())) {
							return -1;
						} else if (TextUtils.isEmpty(lhs.getfAlpha()) && TextUtils.isEmpty(rhs.getfAlpha())) {
							return 0;
						} else if (lhs.getfAlpha().contains(searchKey) && !rhs.getfAlpha().contains(searchKey)) {
							return -1;
						} else if (!lhs.getfAlpha().contains(searchKey) && rhs.getfAlpha().contains(searchKey)) {
							return 1;
						} else {
							return 0;
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return contactList;
	}

	/**上传手机联系人*/
	public static void uploadContactsToServer(Context context,long personId,final IHttpResponseDFListener httpResponseListener){

		JSONArray jsonArray = ContactSXYDao.getLocalContactJson(context);
		// When the phone book yields no contacts, nothing is posted and the listener is never
		// called.
		if(jsonArray != null && jsonArray.length() > 0){
			HttpSXYParameters parameters =  new HttpSXYParameters();
			parameters.append("accountId", personId);
			parameters.append("oauthType", 8);
			parameters.append("data", jsonArray.toString());
			HttpSXYUtil.doPost(uploadContactsUrl, parameters, httpResponseListener);
		}
	}

	/**获取未注册用户列表*/
	public static HashMap<Long, CloudSXYContact> getNotFriendToServerFile(Context context, long personId) {
		return (HashMap<Long, CloudSXYContact>) DFFileSXYUtil.getFileByAccountId(context, UPLOADCONTACTSTOSERVERNAME, personId);
	}

	/**保存未注册用户列表*/
	public static void saveNotFriendToServerList(Context context,long personId,HashMap<Long, CloudSXYContact> dataList) {
		DFFileSXYUtil.saveFileByAccountId(context, UPLOADCONTACTSTOSERVERNAME, personId, dataList);
	}

	/**保存服务器获取来的新朋友列表*/
	public static void saveNewFriendList(Context context,long personId,LinkedHashMap<Long, CloudSXYContact> dataList) {
		DFFileSXYUtil.saveFileByAccountId(context, NEW_FRIEND_FILE_NAME, personId, dataList);
	}

	@SuppressWarnings("unchecked")
	public static LinkedHashMap<Long, CloudSXYContact> getNewFriendListFromFile(Context context,long personId) {
		return (LinkedHashMap<Long, CloudSXYContact>) DFFileSXYUtil.getFileByAccountId(context, NEW_FRIEND_FILE_NAME, personId);
	}

	/**从服务器获取新朋友列表*/
	public static void getNewFriendListFromNet(Context context,long accountId, final IHttpResponseDFListener httpResponseListener){
		HttpSXYParameters parameters = new HttpSXYParameters();
		HttpSXYUtil.doPost(GET_NEW_FRIEND_LIST, parameters, httpResponseListener);
	}

	/**从服务器获取手机直接通讯录 */
	public static void getDirectContactListFromNet(Context context,long personId, final IHttpResponseDFListener httpResponseListener){

		HttpSXYParameters parameters = new HttpSXYParameters();
		// The id is sent as a string here, while the friend-list methods append the long directly.
		parameters.append("personId", personId+"");
		HttpSXYUtil.doPost(ACCOUNTCONTACTURL, parameters, httpResponseListener);
	}

	/**从服务器获取好友列表 */
	public static void getFriendListFromNet( final IHttpResponseDFListener httpResponseListener){

		HttpSXYParameters parameters = new HttpSXYParameters();
		// Uses the account id held by the application singleton instead of a parameter.
		parameters.append("personId", LXSXYApplication.getInstance().getAccountId());
		HttpSXYUtil.doPost(FRIEND_URL, parameters, httpResponseListener);
	}

	/**从服务器获取好友列表 */
	public static void getFriendListFromNet(long personId, final IHttpResponseDFListener httpResponseListener){

		HttpSXYParameters parameters = new HttpSXYParameters();
		parameters.append("personId", personId);
		HttpSXYUtil.doPost(FRIEND_URL, parameters, httpResponseListener);
	}

	/**从服务器获取通讯录、间接通讯录*/
	public static <T extends BaseContact >void getNotDirectContactListFromNet(Context context, ArrayList<T> contactList, final IHttpResponseDFListener httpResponseListener){
		HttpSXYParameters parameters = new HttpSXYParameters();
		if(contactList != null && contactList.size() > 0){
			// Mobiles are joined with commas and no spaces, for example ["138", "139"] gives
			// "138,139"; a null mobile is written as the text "null".
			StringBuilder mobilesStr = new StringBuilder();
			for(int i=0;i<contactList.size();i++){
				T contact = contactList.get(i);
				String mobile = contact.getMobile();
				if(i==contactList.size()-1){
					mobilesStr.append(mobile);
				}else{
					mobilesStr.append(mobile+",");
				}
			}
			parameters.append("mobiles", mobilesStr.toString());
		}else{
			// An empty or null list still posts, with an empty mobiles value.
			parameters.append("mobiles", "");
		}
		HttpSXYUtil.doPost(NOT_ACCOUNTCONTACTURL, parameters, httpResponseListener);
	}

	/**保存到文件，本地的联系人与APP的联系人的对应列表*/
	public synchronized static  void saveLocalContactInAppList(Context context,long personId,ArrayList<SXYContact> dataList) {
		DFFileSXYUtil.saveFileByAccountId(context, LOCAL_CONTACT_IN_APP_LIST_NAME, personId, dataList);
	}

	/**从文件获取，本地的联系人与APP的联系人的对应列表*/
	@SuppressWarnings("unchecked")
	public static ArrayList<SXYContact> getLocalContactInAppListFromFile(Context context) {
		return (ArrayList<SXYContact>) DFFileSXYUtil.getFileByAccountId(context, LOCAL_CONTACT_IN_APP_LIST_NAME, LXSXYApplication.getInstance().getAccountId());
	}

	/**通讯录人名*/
	public static String getLocalName(Context context, AbsSXYModel absContact){
		// Returns null unless the model is an SXYContact that carries a phone-book contact.
		String name = null;

		if(absContact instanceof SXYContact){
			SXYContact contact = (SXYContact) absContact;
			if(contact.getLocalDFContact()!=null){
				name = contact.getLocalDFContact().getName();
			}
		}
		return name;
	}

	/**按搜索关键字高亮显示名字，可附带本地通讯录名字 */
	public static void drawContactNameBySearchKey(Context context,AbsSXYModel absContact,
												  TextView nameView,String searchKey,boolean isShowLocalContactName){
		//不显示本地通讯录名字
		if(!isShowLocalContactName){
			drawContactNameBySearchKey(context,absContact,nameView,searchKey,absContact.getName());
			return;
		}
		if(absContact instanceof  SXYContact)
		{
			SXYContact contact=(SXYContact) absContact;
			String localDFContactName=contact.getLocalDFContact()==null?null:contact.getLocalDFContact().getName();  //本地通讯录名字

			// Both names are shown only when the phone-book name is non-empty and a cloud contact
			// exists, for example "Tom（Tommy）" with full-width brackets.
			if(TextUtils.isEmpty(localDFContactName) || contact.getCloudDFContact()==null){
				drawContactNameBySearchKey(context,absContact,nameView,searchKey,absContact.getName());  //无本地通讯录名字或无服务器联系人时，只取名字
			}
			else{ drawContactNameBySearchKey(context,absContact,nameView,searchKey,absContact.getName()+"（"+localDFContactName+"）");
			}
		}
		else{
			drawContactNameBySearchKey(context,absContact,nameView,searchKey,absContact.getName());
		}

	}

	/**按搜索关键字高亮显示名字，附带本地通讯录名字 */
	public static void drawContactNameBySearchKey(Context context,AbsSXYModel absContact,TextView nameView,String searchKey){
		// Defaults to showing the phone-book name alongside the contact name.
		drawContactNameBySearchKey(context,absContact,nameView,searchKey,true);
	}



	/**按搜索关键字高亮显示给定的名字 */
	public static void drawContactNameBySearchKey(Context context,AbsSXYModel contact,TextView nameView,String searchKey,String name){
		// name and searchKey are not checked here; a null name with a non-empty key throws inside
		// the try and ends in the catch.
		if(context==null || contact == null ||nameView == null){
			LoggerSXYUtil.e("contact","drawContactNameBySearchKey args is invalid !!!");
			return;
		}

		// Called before sort_key and fAlpha are read, because the later branches depend on both.
		contact.initSortIndexByName();
		String sort_key = contact.getSort_key();
		String falpha= contact.getfAlpha();

		try{
			// Matching tries, in order: the key inside the upper-cased name, then the sort_key
			// tokens, then fAlpha; if none matches, the plain name is shown.
			if(StrSXYUtil.isEmpty(searchKey)){
				nameView.setText(name);
			}else if(name.toUpperCase(Locale.getDefault()).contains(searchKey)
					&& name.toUpperCase(Locale.getDefault()).indexOf(searchKey)+searchKey.length()<=name.length()){  //全文查找
				// The key is compared with the upper-cased name, so only an upper-case key can
				// match here. The span indices come from the upper-cased string, and the length
				// check keeps them within the original name. Example: name "Anna" with key "NN"
				// gives index 1 and a span over 1..3.
				SpannableString sp = new SpannableString(name);
				sp.setSpan(new ForegroundColorSpan(Color.RED), name.toUpperCase(Locale.getDefault()).indexOf(searchKey),
						name.toUpperCase(Locale.getDefault()).indexOf(searchKey)+searchKey.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				nameView.setText(sp);
			}

			//查找姓氏，全，首字母完全匹配
			else if(sort_key.contains(searchKey)){
				// sort_key is read as space-separated pairs: even tokens are matched against the
				// key, and the token after a match is the text highlighted in name. Example: "AB a
				// CD c" with key "C" fails at i=0, matches "CD" at i=2, and highlights "c".
				for(int i=0;i<sort_key.split(" ").length;i=i+2){
					String alpha=sort_key.split(" ")[i];

					if(alpha.contains(searchKey)){

						// A match on a final token with no partner is skipped, and the loop goes
						// on.
						if(i+1<sort_key.split(" ").length){
							String key=sort_key.split(" ")[i+1];

							SpannableString sp = new SpannableString(name);
							if(name.contains(key) && name.indexOf(key)+key.length()<=name.length()){
								sp.setSpan(new ForegroundColorSpan(Color.RED), name.indexOf(key),
										name.indexOf(key)+ key.length(),
										Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							// If the partner text is not found in name, the text is set without a
							// highlight.
							nameView.setText(sp);

							return;
						}
					}

				}
				// Reached when no pair produced a highlight.
				nameView.setText(name);

			}
			//查找姓氏的首字母
			else  if(falpha.contains(searchKey)){
				// Character k of fAlpha maps to sort_key token 2k+1, the text after the k-th even
				// token. The span covers searchKey.length() characters from where that token
				// starts in name. Example: fAlpha "ZS" with key "S" gives k=1 and token 3.
				int index=falpha.indexOf(searchKey)*2+1;
				String key=null;
				// If the mapped token index is past the end, the plain name is shown.
				if(index<sort_key.split(" ").length){
					key=sort_key.split(" ")[index];
				}
				else{
					nameView.setText(name);
					return;
				}
				if(name.contains(key) && name.indexOf(key)+searchKey.length()<=name.length()){
					SpannableString sp = new SpannableString(name);
					sp.setSpan(new ForegroundColorSpan(Color.RED), name.indexOf(key),
							name.indexOf(key)+ searchKey.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameView.setText(sp);
				}else{
					nameView.setText(name);
				}
			}

			else{
				nameView.setText(name);
			}
		}catch(Exception e){
			e.printStackTrace();
			nameView.setText(name);
		}
	}

	public static void getResetQRCodeTime(long personId,IHttpResponseDFListener listener) {
		HttpSXYParameters httpParam = new HttpSXYParameters();
		httpParam.append("personId", personId);
		HttpSXYUtil.doPost(getResetQRCodeTime, httpParam, listener);
	}
	public static void deleteInviteRecords(String showAccountIds, IHttpResponseDFListener httpResponseDFListener){
		HttpSXYParameters parameters = new HttpSXYParameters();
		// showAccountIds is sent exactly as given, so its format is up to the caller.
		parameters.append("showAccountIds", showAccountIds);
		HttpSXYUtil.doPost(deleteInviteRecords, parameters, httpResponseDFListener);
	}

	public static void deleteContact(String showAccountIds, IHttpResponseDFListener httpResponseDFListener){
		HttpSXYParameters parameters = new HttpSXYParameters();
		parameters.append("showAccountIds", showAccountIds);
		// Like deleteInviteRecords, but posts to the batch contact-deletion endpoint.
		HttpSXYUtil.doPost(deleteContact, parameters, httpResponseDFListener);
	}

}
