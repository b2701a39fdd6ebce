/*
 * Merges a cloud record and a local record of the same person into one contact. Most getters read
 * the cloud record first, fall back to the local one, and then fall back to BaseContact or a fixed
 * default. getType reports which of the two is present and throws when neither is. The object can
 * be built empty and filled later through the setters.
 */
package basic.common.model;

import java.io.Serializable;

public class SXYContact extends BaseContact implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final int LOCAL_PRIOR = 1; //本地优先
    public static final int CLOUD_PRIOR = 2; //云端优先
    /**
     * Fixed to cloud-first, which matches the order the getters below check the two records.
     */
    public static final int priorMode = CLOUD_PRIOR;

    private LocalSXYContact localDFContact;
    private CloudSXYContact cloudDFContact;

    /**
     * Leaves both records null; getType then throws until a setter supplies one, while the other
     * getters fall back to defaults.
     */
    public SXYContact() {

    }

    public SXYContact(CloudSXYContact cloudDFContact, LocalSXYContact localDFContact) {
        // Rejects only the case where both are null; one side alone is enough.
        if (cloudDFContact == null && localDFContact == null) {
            throw new UnsupportedOperationException("无效的联系人初始化方法，需要传入云端或者本地");
        }
        this.cloudDFContact = cloudDFContact;
        this.localDFContact = localDFContact;
    }

    @Override
    public long getType() {
        long result;
        // Both present gives TYPE_DUPLI, and a single one gives its own type.
        if (localDFContact != null && cloudDFContact != null) {
            result = TYPE_DUPLI;
        } else if (cloudDFContact != null) {
            result = TYPE_CLOUD;
        } else if (localDFContact != null) {
            result = TYPE_LOCAL;
        } else {
            throw new UnknownError("未知的联系人格式,请检查对象类型");
        }
        return result;
    }

    public String getContactTypeStrForLocalList() {
        // Reads the friend flag of the cloud record when there is one, otherwise of the local one:
        // 1 gives the "already added" label and any other value gives "add".
        BaseContact temp = cloudDFContact == null ? localDFContact : cloudDFContact;
        if (temp == null) {
            return "";
        }
        if (temp.getFriendFlag() == 1) {
            return "已添加";
        } else {
            return "添加";
        }
    }

    public String getContactTypeStr() {
        String result;
        BaseContact temp = cloudDFContact == null ? localDFContact : cloudDFContact;
        if (temp == null) {
            return "";
        }

        // Maps the preferred record's contact type to a display label; unknown types give an empty
        // string. A local-only contact reports the local type, because LocalSXYContact returns
        // TYPE_CONTACT_LOCAL.
        switch (temp.getContactType()) {
            case TYPE_CONTACT_LOCAL:
                result = "本地联系人";
                break;
            case TYPE_CONTACT_NOT_FRIEND:
                result = "没关系";
                break;
            case TYPE_CONTACT_ONLY_I_LIKE:
                result = "我有他";
                break;
            case TYPE_CONTACT_ONLY_LIKE_ME:
                result = "他有我";
                break;
            case TYPE_CONTACT_LIKE_EACH_OTHER:
                result = "互为好友";
                break;
            default:
                result = "";
        }
        return result;
    }

    @Override
    public int getPersonGender() {
        int gender = 0;
        if (getCloudDFContact() != null) {
            gender = getCloudDFContact().getGender();
        } else if (getLocalDFContact() != null) {
            gender = getLocalDFContact().getGender();
        } else {
            gender = super.getPersonGender();
        }
        return gender;
    }

    @Override
    public long getId() {
        // Only a cloud record supplies the id; a local-only contact uses the inherited id, not
        // anything from the local record.
        long id = 0l;
        if (cloudDFContact != null) {
            id = cloudDFContact.getId();
        } else {
            id = super.getId();
        }
        return id;
    }

    public LocalSXYContact getLocalDFContact() {
        return localDFContact;
    }

    public void setLocalDFContact(LocalSXYContact localDFContact) {
        this.localDFContact = localDFContact;
    }

    public CloudSXYContact getCloudDFContact() {
        return cloudDFContact;
    }

    public void setCloudDFContact(CloudSXYContact cloudDFContact) {
        this.cloudDFContact = cloudDFContact;
    }

    @Override
    public char getTopChar() {
        if (cloudDFContact != null) {
            return cloudDFContact.getTopChar();
        }
        if (localDFContact != null) {
            return localDFContact.getTopChar();
        }
        // With neither record set, '#' is the index letter.
        return '#';
    }

    @Override
    public String getSort_key() {
        if (cloudDFContact != null) {
            return cloudDFContact.getSort_key();
        }
        if (localDFContact != null) {
            return localDFContact.getSort_key();
        }
        return "";
    }

    @Override
    public String getName() {
        if (cloudDFContact != null) {
            return cloudDFContact.getName();
        }
        if (localDFContact != null) {
            return localDFContact.getName();
        }
        return super.getName();
    }

    @Override
    public String getfAlpha() {
        if (cloudDFContact != null) {
            return cloudDFContact.getfAlpha();
        }
        if (localDFContact != null) {
            return localDFContact.getfAlpha();
        }
        return "";
    }

    @Override
    public int getContactType() {
        if (cloudDFContact != null) {
            return cloudDFContact.getContactType();
        }
        if (localDFContact != null) {
            return localDFContact.getContactType();
        }
        return super.getContactType();
    }

    @Override
    public boolean isOften() {
        // Only the cloud record carries this flag, so a local-only contact is never reported as
        // often used or blocked.
        if (cloudDFContact != null) {
            return cloudDFContact.isOften();
        }
        return false;
    }

    @Override
    public boolean isBlack() {
        if (cloudDFContact != null) {
            return cloudDFContact.isBlack();
        }
        return false;
    }

    @Override
    public String getMobile() {
        if (cloudDFContact != null) {
            return cloudDFContact.getMobile();
        }
        if (localDFContact != null) {
            return localDFContact.getMobile();
        }
        return "";
    }

    @Override
    public String getLogo() {
        if (cloudDFContact != null) {
            return cloudDFContact.getLogo();
        }
        if (localDFContact != null) {
            return localDFContact.getLogo();
        }
        return "";
    }
}
