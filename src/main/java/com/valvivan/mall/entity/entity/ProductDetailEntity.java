/*
 * Models a product detail payload on top of the id, title, picture and price inherited from
 * ProductEntity. It adds text fields and lists of coupons, picks, articles, viewed items, liked
 * items, recommendations, pictures and top entries, and declares each list's element type as a
 * nested class. Most list getters create and store an empty list when their field is null, so
 * callers can iterate or add without null checks; getRecommends does not. Every nested type
 * implements Serializable, so the whole object can be serialized as long as the stored list
 * implementations are too.
 */
package com.valvivan.mall.entity.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailEntity extends ProductEntity implements Serializable { //继承ProductEntity

    /**
     * Declared here as a String.
     */
    public String type;
    /**
     * type : string
     * sub_title : string
     * market_price : 0
     * is_free : true
     * introduce : string
     * commentTotal : string
     * comment : {"score":0,"name":"string","content":"string","userPic":"string","pics":["string"],"created_at":"string"}
     * coupon : [{"id":"0","full":"string","cut":"string","button":"string","region":"string"}]
     * choose : [{"id":"string","picUrl":"string","title":"string","tags":["string"]}]
     * strategy : [{"id":0,"title":"string","firstPic":"string","summary":"string","createdAt":"string","categoryName":"string","articleCateName":"string","view_count":"string"}]
     * like : [{"id":"string","title":"string","price":"string","market_price":"string","pic_url":"string","url":"string","tag_name":"string"}]
     * viewInfo : [{"id":"0","title":"string","price":"0","picUrl":"ewfwef"}]
     * pics : ["string"]
     * note : string
     */

    public String sub_title;
    public String market_price;
    public boolean is_free;
    public String introduce;
    public String commentTotal;
    /**
     * The type resolves to the nested ProductDetailEntity.CommentEntity, because a member class
     * shadows the same-package CommentEntity class.
     */
    public CommentEntity comment;
    /**
     * The lists below are private and read through getters, and most getters replace null with an
     * empty list.
     */
    private List<CouponEntity> coupon;
    private List<ChooseEntity> choose;
    private List<StrategyEntity> strategy;
    private List<ViewInfoEntity> viewInfo;
    private List<LikeEntity> like;
    private List<RecommandEntity> recommends;
    private List<String> pics;
    public String note;
    /**
     * top:[{"id":0,"title":"string","code":"5000004","desc":"","pic":"string","type":"6","url":"","category_id":"26","typeName":"活动专场","belong_id":"1","price":""}]
     */

    private List<TopEntity> top;


    /**
     * Returns the field unchanged, so this one can still be null.
     */
    public List<RecommandEntity> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<RecommandEntity> recommends) {
        this.recommends = recommends;
    }

    /**
     * When top is null, a new empty list is stored and returned, so anything a caller adds to it
     * is kept; after setTop(null) the next call starts a fresh empty list.
     */
    public List<TopEntity> getTop() {
        if (top == null) {
            top = new ArrayList<>();
        }
        return top;
    }

    public void setTop(List<TopEntity> top) {
        this.top = top;
    }

    /**
     * Same lazy empty list as getTop, for coupons.
     */
    public List<CouponEntity> getCoupon() {
        if (coupon == null) {
            coupon = new ArrayList<>();
        }
        return coupon;
    }

    public void setCoupon(List<CouponEntity> coupon) {
        this.coupon = coupon;
    }

    /**
     * Same lazy empty list as getTop, for picture URLs.
     */
    public List<String> getPics() {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Same lazy empty list as getTop, for picks.
     */
    public List<ChooseEntity> getChoose() {
        if (choose == null) {
            choose = new ArrayList<>();
        }
        return choose;
    }

    public void setChoose(List<ChooseEntity> choose) {
        this.choose = choose;
    }

    /**
     * Same lazy empty list as getTop, for articles.
     */
    public List<StrategyEntity> getStrategy() {
        if (strategy == null) {
            strategy = new ArrayList<>();
        }
        return strategy;
    }

    public void setStrategy(List<StrategyEntity> strategy) {
        this.strategy = strategy;
    }

    /**
     * Same lazy empty list as getTop, for viewed items.
     */
    public List<ViewInfoEntity> getViewInfo() {
        if (viewInfo == null) {
            viewInfo = new ArrayList<>();
        }
        return viewInfo;
    }

    public void setViewInfo(List<ViewInfoEntity> viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * When like is null, the list to receive addAll is read first, and then getDemoLike replaces
     * the field with its own five-entry list. The field therefore ends up holding that five-entry
     * list, and that list is what gets returned.
     */
    public List<LikeEntity> getLike() {
        if (like == null) {
            like = new ArrayList<>();
            like.addAll(getDemoLike());
        }
        return like;
    }

    /**
     * Always replaces the like field with a new list of five fixed entries and returns it, so any
     * list set earlier is lost.
     */
    public List<LikeEntity> getDemoLike() {
        like = new ArrayList<>();
        like.add(new LikeEntity("标题1", "123", "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3551877028,375802097&fm=26&gp=0.jpg"));
        like.add(new LikeEntity("标题2", "3", "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3551877028,375802097&fm=26&gp=0.jpg"));
        like.add(new LikeEntity("标题3", "22", "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2285736146,3269163345&fm=26&gp=0.jpg"));
        // Titles are not unique here, since this entry reuses the third title; the constructor
        // sets no id, so all five ids stay 0.
        like.add(new LikeEntity("标题3", "123", "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3551877028,375802097&fm=26&gp=0.jpg"));
        like.add(new LikeEntity("标题6", "67", "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3551877028,375802097&fm=26&gp=0.jpg"));
        return like;
    }

    /**
     * Storing null means the next getLike call fills the five fixed entries again.
     */
    public void setLike(List<LikeEntity> like) {
        this.like = like;
    }


    /**
     * Reads the raw fields, so an unset list prints as null instead of being created; note, pics,
     * like, top, recommends and the inherited fields are left out.
     */
    @Override
    public String toString() {
        return "ProductDetailEntity{" +
                "type='" + type + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", market_price='" + market_price + '\'' +
                ", is_free=" + is_free +
                ", introduce='" + introduce + '\'' +
                ", commentTotal='" + commentTotal + '\'' +
                ", comment=" + comment +
                ", coupon=" + coupon +
                ", choose=" + choose +
                ", strategy=" + strategy +
                ", viewInfo=" + viewInfo +
                '}';
    }

    /**
     * One liked-product entry; the price fields are strings.
     */
    public static class LikeEntity implements Serializable {
        public int id;
        /**
         * id : string
         * title : string
         * price : string
         * market_price : string
         * pic_url : string
         * url : string
         * tag_name : string
         */

        public String title;
        public String price;
        public String market_price;
        public String pic_url;
        public String url;
        public String tag_name;

        /**
         * Declared explicitly because adding the three-argument constructor removes the implicit
         * no-argument one.
         */
        public LikeEntity() {
        }

        /**
         * Sets only title, price and picture, leaving id 0 and market_price, url and tag_name
         * null.
         */
        public LikeEntity(String title, String price, String pic_url) {
            this.title = title;
            this.price = price;
            this.pic_url = pic_url;
        }

    }

    /**
     * One recently viewed item; price is a string.
     */
    public static class ViewInfoEntity implements Serializable {
        /**
         * id : 0
         * title : string
         * price : 0
         * picUrl : ewfwef
         */

        public int id;
        public String title;
        public String picUrl;
        public String price;

    }

    /**
     * One article entry; view_count is an int.
     */
    public static class StrategyEntity implements Serializable {
        /**
         * id : 0
         * title : string
         * firstPic : string
         * summary : string
         * createdAt : string
         * categoryName : string
         * articleCateName : string
         * view_count : string
         */

        public int id;
        public String title;
        public String firstPic;
        public String summary;
        public String createdAt;
        public String categoryName;
        public String articleCateName;
        public int view_count;


    }

    /**
     * One pick entry with a picture, a title and a subtitle.
     */
    public static class ChooseEntity implements Serializable {
        /**
         * id : 1
         * picUrl : ewfweg
         * title : 科班培训
         * sub_title : 专柜手绘 原创宣言
         */

        public int id;
        public String picUrl;
        public String title;
        public String sub_title;

    }

    /**
     * Aggregate review data: a double score and a list of individual reviews.
     */
    public static class CommentEntity implements Serializable {
        public double score;
        public List<InfoEntity> info;

        /**
         * Creates and stores an empty list when info is null, like the outer getters.
         */
        public List<InfoEntity> getInfo() {
            if (info == null) {
                info = new ArrayList<>();
            }
            return info;
        }

        /**
         * One review with its pictures, text, time string, author name and picture, and its own
         * double score.
         */
        public static class InfoEntity implements Serializable {
            public int id;
            public List<String> pics;//图片
            public String content;//评论内容
            public String created_at;//评论时间
            public String name;
            public String userPic;
            public double score;

        }
    }


    /**
     * One top entry; all fields except id are strings.
     */
    public static class TopEntity implements Serializable {
        /**
         * id : 0
         * title : string
         * type : string
         * typeName : string
         * desc : string
         * pic : string
         * url : string
         * belong_id : string
         * price : string
         * code : string
         * category_id : string
         */

        public int id;
        public String title;
        public String type;
        public String typeName;
        public String desc;
        public String pic;
        public String url;
        public String belong_id;
        public String price;
        public String code;
        public String category_id;

        /**
         * Prints every field, quoting each string field.
         */
        @Override
        public String toString() {
            return "TopEntity{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", desc='" + desc + '\'' +
                    ", pic='" + pic + '\'' +
                    ", url='" + url + '\'' +
                    ", belong_id='" + belong_id + '\'' +
                    ", price='" + price + '\'' +
                    ", code='" + code + '\'' +
                    ", category_id='" + category_id + '\'' +
                    '}';
        }
    }

    /**
     * A recommendation option that can be shown directly in a picker view.
     */
    public static class RecommandEntity implements Serializable, IPickerViewData {
        /**
         * id : 0
         * title : string
         * current : string
         */

        public int id;
        public String title;
        public String current;

        /**
         * The picker displays the title.
         */
        @Override
        public String getPickerViewText() {
            return title;
        }
    }


}
