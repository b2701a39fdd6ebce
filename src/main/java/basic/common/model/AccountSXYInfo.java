/*
 * Serializable pair of a login token and the account's CloudSXYContact, built from a JSON object
 * or from an empty contact. getContact never returns null: with no stored contact it returns a new
 * empty CloudSXYContact, which is not kept in the field.
 */
package basic.common.model;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountSXYInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private String token;
	private CloudSXYContact contact;

	public AccountSXYInfo() {
		;
	}

	public AccountSXYInfo(Context ctx, String token, JSONObject contact) {
		this.token = token;
		this.contact = contact==null ? new CloudSXYContact():new CloudSXYContact(contact);
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public CloudSXYContact getContact() {
		return contact == null ? new CloudSXYContact():contact;
	}

	public void setContact(CloudSXYContact contact) {
		this.contact = contact;
	}
}
