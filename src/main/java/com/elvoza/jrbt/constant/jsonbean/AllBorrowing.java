/*
 * Data holders for one page of borrowing products as read from JSON: a header notice, that page's
 * product list and paging counters. Each product is a ListBean carrying money amounts, a rate,
 * several int flags, tags and a nested InfoDo. offset, pageSize and totalRow are held but have no
 * accessors here. Apart from plain getters and setters, the only logic is two formatting methods
 * on ListBean that divide stored ints by 100.
 */
package com.elvoza.jrbt.constant.jsonbean;

import java.util.ArrayList;
import java.util.List;

public class AllBorrowing{
	private String allBorrowHeaderNotice;
	/**
	 * The list is null until set; nothing here starts it as an empty list, unlike ListBean.tags.
	 */
	private ArrayList<ListBean> list;
	private int offset;
	/**
	 * page and totalPage are stored as given, with no check that page stays within totalPage.
	 */
	private int page;
	private int pageSize;
	private int totalPage;
	private int totalRow;

	public String getAllBorrowHeaderNotice() {
		return allBorrowHeaderNotice;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this object.
	 */
	public ArrayList<ListBean> getList() {
		return list;
	}

	public int getPage() {
		return page;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setAllBorrowHeaderNotice(String allBorrowHeaderNotice) {
		this.allBorrowHeaderNotice = allBorrowHeaderNotice;
	}

	public void setList(ArrayList<ListBean> list) {
		this.list = list;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Static, so a bare list of products (get_official_product) can be parsed without an
	 * enclosing AllBorrowing.
	 */
	public static class ListBean{
		private int applyCount;
		/**
		 * Amounts are whole ints. getMoneyString divides lowMoney and highMoney by 100 before
		 * showing them.
		 */
		private int averageMoney;
		/**
		 * Times are kept as strings, and nothing here parses them.
		 */
		private String createTime;
		private String h5Href;
		private int highMoney;
		/**
		 * highMoneyString and lowMoneyString are stored separately from the int amounts, and
		 * nothing here derives one from the other.
		 */
		private String highMoneyString;
		/**
		 * The nested requirement data is null when absent, and getInfoDO returns it as is.
		 */
		private InfoDo infoDO;
		private String introduce;
		/**
		 * These flags are plain ints, with no check that they hold only 0 or 1.
		 */
		private int isBigStag;
		private int isHotRecommend;
		private int isLowDoorsill;
		private int isQiuckCredit;
		private int isSelfRecommend;
		private int isSole;
		private int isTodayRecommend;
		private String logo;
		private int lowMoney;
		private String lowMoneyString;
		private String modifyTime;
		private int month;
		private String name;
		private int orderNum;
		private int passCount;
		/**
		 * The same productId also appears in InfoDo, and nothing here checks that the two match.
		 */
		private int productId;
		/**
		 * The rate is stored in hundredths, as getrate shows.
		 */
		private int rate;
		private int status;
        /**
         * The list starts empty, so getTags returns non-null unless setTags was given null.
         */
        private List<String> tags = new ArrayList<>();
		private String title;

		public int getApplyCount() {
			return applyCount;
		}

		public int getAverageMoney() {
			return averageMoney;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getH5Href() {
			return h5Href;
		}

		public int getHighMoney() {
			return highMoney;
		}

		public String getHighMoneyString() {
			return highMoneyString;
		}

		public InfoDo getInfoDO() {
			return infoDO;
		}

		public String getIntroduce() {
			return introduce;
		}

		public int getIsBigStag() {
			return isBigStag;
		}

		public int getIsHotRecommend() {
			return isHotRecommend;
		}

		public int getIsLowDoorsill() {
			return isLowDoorsill;
		}

		public int getIsQiuckCredit() {
			return isQiuckCredit;
		}

		public int getIsSelfRecommend() {
			return isSelfRecommend;
		}

		public int getIsSole() {
			return isSole;
		}

		public int getIsTodayRecommend() {
			return isTodayRecommend;
		}

		public String getLogo() {
			return logo;
		}

		public int getLowMoney() {
			return lowMoney;
		}

		public String getLowMoneyString() {
			return lowMoneyString;
		}

		public String getModifyTime() {
			return modifyTime;
		}
		/**
		 * Uses integer division, so the fraction is dropped: lowMoney 50000 and highMoney 1234599
		 * give "500-12345". No unit is added.
		 */
		public String getMoneyString() {
			return lowMoney/100+"-"+highMoney/100;
		}
		public int getMonth() {
			return month;
		}

		public String getName() {
			return name;
		}

		public int getOrderNum() {
			return orderNum;
		}

		public int getPassCount() {
			return passCount;
		}

		public int getProductId() {
			return productId;
		}

		public int getRate() {
			return rate;
		}

		public int getStatus() {
			return status;
		}

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
			return title;
		}
		/**
		 * Differs from getRate only in case and returns text. The cast to double keeps the
		 * fraction: 1250 gives "12.5%", 1200 gives "12.0%" and 5 gives "0.05%".
		 */
		public String getrate(){
			return (double)rate/100+"%";
		}
		public void setApplyCount(int applyCount) {
			this.applyCount = applyCount;
		}

		public void setAverageMoney(int averageMoney) {
			this.averageMoney = averageMoney;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setH5Href(String h5Href) {
			this.h5Href = h5Href;
		}

		public void setHighMoney(int highMoney) {
			this.highMoney = highMoney;
		}

		public void setHighMoneyString(String highMoneyString) {
			this.highMoneyString = highMoneyString;
		}

		public void setInfoDO(InfoDo infoDO) {
			this.infoDO = infoDO;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public void setIsBigStag(int isBigStag) {
			this.isBigStag = isBigStag;
		}

		public void setIsHotRecommend(int isHotRecommend) {
			this.isHotRecommend = isHotRecommend;
		}

		public void setIsLowDoorsill(int isLowDoorsill) {
			this.isLowDoorsill = isLowDoorsill;
		}

		public void setIsQiuckCredit(int isQiuckCredit) {
			this.isQiuckCredit = isQiuckCredit;
		}

		public void setIsSelfRecommend(int isSelfRecommend) {
			this.isSelfRecommend = isSelfRecommend;
		}

		public void setIsSole(int isSole) {
			this.isSole = isSole;
		}

		public void setIsTodayRecommend(int isTodayRecommend) {
			this.isTodayRecommend = isTodayRecommend;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setLowMoney(int lowMoney) {
			this.lowMoney = lowMoney;
		}

		public void setLowMoneyString(String lowMoneyString) {
			this.lowMoneyString = lowMoneyString;
		}

		public void setModifyTime(String modifyTime) {
			this.modifyTime = modifyTime;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOrderNum(int orderNum) {
			this.orderNum = orderNum;
		}

		public void setPassCount(int passCount) {
			this.passCount = passCount;
		}

		public void setProductId(int productId) {
			this.productId = productId;
		}

		public void setRate(int rate) {
			this.rate = rate;
		}

		public void setStatus(int status) {
			this.status = status;
		}

        /**
         * Replaces the list, and passing null makes getTags return null.
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
			this.title = title;
		}
	}
}
