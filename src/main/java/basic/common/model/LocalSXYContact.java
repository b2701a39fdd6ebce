/*
 * Holds a contact read from the device, adding a raw contact id plus lists of phone numbers and
 * emails to the shared BaseContact fields, and reports itself as the local kind through both type
 * getters.
 */
package basic.common.model;

import java.util.ArrayList;

public class LocalSXYContact extends BaseContact {
    private long mRawContactId;

    /**
     * The setters store the caller's list as is and the getters hand back that same list, so both
     * stay null until set.
     */
    private ArrayList<String> mPhones;
    private ArrayList<String> mEmails;

    public long getmRawContactId() {
        return mRawContactId;
    }

    public void setmRawContactId(long mRawContactId) {
        this.mRawContactId = mRawContactId;
    }

    public ArrayList<String> getmPhones() {
        return mPhones;
    }

    public void setmPhones(ArrayList<String> mPhones) {
        this.mPhones = mPhones;
    }

    public ArrayList<String> getmEmails() {
        return mEmails;
    }

    public void setmEmails(ArrayList<String> mEmails) {
        this.mEmails = mEmails;
    }

    @Override
    public int getContactType() {
        return TYPE_CONTACT_LOCAL;
    }

    @Override
    public long getType() {
        return TYPE_LOCAL;
    }
}
