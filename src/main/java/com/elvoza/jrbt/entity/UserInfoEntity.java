/*
 * Mutable data holder for eighteen String values and two nested beans, each bean pairing a tag
 * with its score, named after identity-card, photo and result fields. Every accessor just reads or
 * writes its field, so dates, scores and codes stay unparsed text, and both bean fields are null
 * until a setter or a binder fills them. Accessor names keep the fields' snake_case spelling, so
 * renaming a field changes the property name that any name-based mapping sees.
 */
package com.elvoza.jrbt.entity;

public class UserInfoEntity {

    private String addr_card;
    private String be_idcard;
    private String branch_issued;
    /**
     * Separate from classify_tag.classify: setting one never updates the other, and the two may
     * disagree.
     */
    private String classify;
    /**
     * Null until set, so callers must check it before calling getClassify or getClassify_score on
     * it.
     */
    private ClassifyTagBean classify_tag;
    /**
     * Stored as given with no date format enforced; parse it before any age or date arithmetic.
     */
    private String date_birthday;
    private String flag_sex;
    private String id_name;
    private String id_no;
    private String result_auth;
    private String result_status;
    /**
     * Result codes are Strings, so compare them with equals; == checks identity and can fail for
     * equal text.
     */
    private String ret_code;
    private String ret_msg;
    /**
     * Null until set, like classify_tag; guard it before reading the attack fields.
     */
    private RiskTagBean risk_tag;
    private String start_card;
    private String state_id;
    /**
     * The four url_ fields are plain text; nothing here checks that they are valid links or
     * fetches them.
     */
    private String url_backcard;
    private String url_frontcard;
    private String url_photoget;
    private String url_photoliving;

    public String getAddr_card() {
        return addr_card;
    }

    public String getBe_idcard() {
        return be_idcard;
    }

    public String getBranch_issued() {
        return branch_issued;
    }

    public String getClassify() {
        return classify;
    }

    public ClassifyTagBean getClassify_tag() {
        return classify_tag;
    }

    public String getDate_birthday() {
        return date_birthday;
    }

    public String getFlag_sex() {
        return flag_sex;
    }

    public String getId_name() {
        return id_name;
    }

    public String getId_no() {
        return id_no;
    }

    public String getResult_auth() {
        return result_auth;
    }

    public String getResult_status() {
        return result_status;
    }

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public RiskTagBean getRisk_tag() {
        return risk_tag;
    }

    public String getStart_card() {
        return start_card;
    }

    public String getState_id() {
        return state_id;
    }

    public String getUrl_backcard() {
        return url_backcard;
    }

    public String getUrl_frontcard() {
        return url_frontcard;
    }

    public String getUrl_photoget() {
        return url_photoget;
    }

    public String getUrl_photoliving() {
        return url_photoliving;
    }

    public void setAddr_card(String addr_card) {
        this.addr_card = addr_card;
    }

    public void setBe_idcard(String be_idcard) {
        this.be_idcard = be_idcard;
    }

    public void setBranch_issued(String branch_issued) {
        this.branch_issued = branch_issued;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setClassify_tag(ClassifyTagBean classify_tag) {
        this.classify_tag = classify_tag;
    }

    public void setDate_birthday(String date_birthday) {
        this.date_birthday = date_birthday;
    }

    public void setFlag_sex(String flag_sex) {
        this.flag_sex = flag_sex;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setResult_auth(String result_auth) {
        this.result_auth = result_auth;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public void setRisk_tag(RiskTagBean risk_tag) {
        this.risk_tag = risk_tag;
    }

    public void setStart_card(String start_card) {
        this.start_card = start_card;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setUrl_backcard(String url_backcard) {
        this.url_backcard = url_backcard;
    }

    public void setUrl_frontcard(String url_frontcard) {
        this.url_frontcard = url_frontcard;
    }

    public void setUrl_photoget(String url_photoget) {
        this.url_photoget = url_photoget;
    }

    public void setUrl_photoliving(String url_photoliving) {
        this.url_photoliving = url_photoliving;
    }

    /**
     * Static nested, so it can be created without an outer UserInfoEntity. Its score is a String,
     * and text comparison misorders numbers: "9".compareTo("10") is positive.
     */
    public static class RiskTagBean {

        private String living_attack;
        private String living_attack_score;

        public String getLiving_attack() {
            return living_attack;
        }

        public String getLiving_attack_score() {
            return living_attack_score;
        }

        public void setLiving_attack(String living_attack) {
            this.living_attack = living_attack;
        }

        public void setLiving_attack_score(String living_attack_score) {
            this.living_attack_score = living_attack_score;
        }
    }

    /**
     * Holds a tag and score pair with the same String-only storage as RiskTagBean; parse
     * classify_score before any numeric threshold.
     */
    public static class ClassifyTagBean {

        private String classify;
        private String classify_score;

        public String getClassify() {
            return classify;
        }

        public String getClassify_score() {
            return classify_score;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setClassify_score(String classify_score) {
            this.classify_score = classify_score;
        }
    }
}
