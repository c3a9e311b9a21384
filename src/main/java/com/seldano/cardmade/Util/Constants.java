package com.seldano.cardmade.Util;

/**
 * Wish phrases offered by MessageActivity, one array per group in the order it lists them.
 */
public class Constants {

    /** 煽情语句 */
    public static final String[] aiQingItems = {
            "谢谢你一直都在，愿往后的日子里，我们依然彼此温暖。",
            "时光走得很快，对你的牵挂一直都在，祝你平安喜乐。",
            "无论相隔多远，心里总有一个位置留给你。",
            "愿你被这个世界温柔以待，所有的付出都有回应。"
    };

    /** 爱情语句 */
    public static final String[] geXingQianmingItems = {
            "遇见你，是我这一生最美好的事。",
            "想和你一起看遍春夏秋冬，走过每一个清晨和黄昏。",
            "你的笑容，是我每天最想看到的风景。",
            "余生很长，只想和你慢慢走。"
    };

    /** 毒鸡汤 */
    public static final String[] xuanChuanItems = {
            "祝你新的一年钱包和体重，一个变胖一个变瘦。",
            "努力不一定成功，但不努力真的很舒服，愿你两样都别太多。",
            "生活不止眼前的苟且，还有明天的加班，祝你周末愉快。",
            "别灰心，今天的你已经是这周最年轻的你了。"
    };

    /** 爱情用语 */
    public static final String[] cuxiaoItems = {
            "我喜欢你，从今天到以后的每一天。",
            "有你在身边，平凡的日子也闪闪发光。",
            "愿我们的爱，像初见时一样心动，像多年后一样安心。",
            "节日快乐，我的宝贝，今天和每一天都爱你。"
    };

    /** 励志名言 */
    public static final String[] lizhiItems = {
            "每一次坚持，都是在为更好的自己铺路。",
            "愿你眼里有光，心中有梦，脚下有路。",
            "不怕路远，只怕停下，祝你步步高升。",
            "今天的汗水，会变成明天的掌声。"
    };

    /** 人生格言 */
    public static final String[] renshengItems = {
            "知足常乐，珍惜眼前，祝你岁岁平安。",
            "家人安康，三餐有味，便是人间好时节。",
            "愿你走过的路都有花开，遇见的人都怀善意。",
            "生活简单一点，快乐就会多一点。"
    };
}
