/*
 * Carries an agent's profile fields together with one page of MeetingBean records, held in the
 * nested PageBean. It is a plain data holder: its accessors only read and write fields, with no
 * validation or defaults.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

public class AgentDetailBean extends BaseZnzBean {

    private String businessArea;
    private String workTime;
    /**
     * Counts such as bookNum and shareNum are Strings, so callers must parse them before doing
     * arithmetic and must handle null when a value was never set.
     */
    private String bookNum;
    private String companyName;
    /**
     * The head image is an ImageBean, not a URL string, despite the field name.
     */
    private ImageBean headUrl;
    private String joinCompanyTime;
    private String nickName;
    /**
     * Null until set, so callers reaching page.getRecords() must check both page and records for
     * null.
     */
    private PageBean page;
    private String phone;
    private String shareNum;

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getBookNum() {
        return bookNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ImageBean getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(ImageBean headUrl) {
        this.headUrl = headUrl;
    }

    public String getJoinCompanyTime() {
        return joinCompanyTime;
    }

    public void setJoinCompanyTime(String joinCompanyTime) {
        this.joinCompanyTime = joinCompanyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    /**
     * Paging envelope for the records. Because it is static, it can be created without an
     * AgentDetailBean instance. Its int fields read 0 when never set, which cannot be told apart
     * from a real zero.
     */
    public static class PageBean {

        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * One page of entries; size, current and total describe this list's position in the full
         * result.
         */
        private List<MeetingBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MeetingBean> getRecords() {
            return records;
        }

        public void setRecords(List<MeetingBean> records) {
            this.records = records;
        }
    }
}
