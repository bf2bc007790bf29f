/*
 * Part of stubs/api-server, the stand-in of the app's API server for this project: membership plans, prices
 * with coupons, orders (which always stay unpaid: no payment ever reaches this server), coupons, gift cards
 * (it holds no card that grants anything) and the order history.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;

import static apiserver.ApiServer.route;

final class PayRoutes {

    private PayRoutes() {
    }

    private static Store st() {
        return ApiServer.store;
    }

    static void register() {
        route("order/orders/getRentList", r -> {
            JSONObject o = new JSONObject(true);
            JSONArray list = new JSONArray();
            for (JSONObject p : st().plans.values()) {
                list.add(planModel(p));
            }
            o.put("rent", list);
            return o;
        });
        route("order/orders/getCouponPrice", PayRoutes::price);
        route("order/orders/createOrder", PayRoutes::createOrder);
        route("order/orders/getMoreCoupon", r -> {
            User u = st().requireUser(r);
            JSONArray out = new JSONArray();
            for (JSONObject c : st().usableCoupons(u, plan(r).getString("rid"))) {
                out.add(Store.couponModel(c));
            }
            return out;
        });
        route("order/orders/noPayOrder", PayRoutes::couponOnlyOrder);
        route("belvoro/account/coupon", r -> st().couponList(st().requireUser(r), r.num("type", 0)));
        route("belvoro/account/gift", PayRoutes::giftCard);
        route("belvoro/account/orderhis", PayRoutes::orderHistory);
    }

    private static JSONObject planModel(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"rid", "title", "duration", "d_price", "s_price", "is_discount", "is_recom", "type",
                "content", "feature", "desc"}) {
            o.put(k, p.get(k));
        }
        o.put("expires_date", Store.day(System.currentTimeMillis() + p.getIntValue("duration") * 24L * 60 * Store.MINUTE));
        return o;
    }

    private static JSONObject plan(Req r) {
        JSONObject p = st().plans.get(r.need("rid"));
        if (p == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "套餐不存在");
        }
        return p;
    }

    /**
     * The coupon a price uses: use_coupon 0 means use one (the app's own inverted flag), with the given cid or
     * else the one taking most off; 1 means none.
     */
    private static JSONObject chosenCoupon(Req r, User u, JSONObject plan) {
        if (r.num("use_coupon", 1) != 0) {
            return null;
        }
        List<JSONObject> usable = st().usableCoupons(u, plan.getString("rid"));
        double price = Store.parse(plan.getString("d_price"));
        if (r.has("cid")) {
            for (JSONObject c : usable) {
                if (c.getString("cid").equals(r.str("cid"))) {
                    return c;
                }
            }
            throw new ApiError(ApiServer.ERR_PARAM, "优惠券不可用");
        }
        JSONObject best = null;
        for (JSONObject c : usable) {
            if (best == null || Store.couponOff(c, price) > Store.couponOff(best, price)) {
                best = c;
            }
        }
        return best;
    }

    private static double priceAfter(JSONObject plan, JSONObject coupon) {
        double price = Store.parse(plan.getString("d_price"));
        return coupon == null ? price : Math.max(0, price - Store.couponOff(coupon, price));
    }

    /** RentCouponPriceModel: the plan, the usable coupon count, the coupon used and the price to pay. */
    private static Object price(Req r) {
        User u = st().requireUser(r);
        JSONObject plan = plan(r);
        JSONObject coupon = chosenCoupon(r, u, plan);
        JSONObject o = new JSONObject(true);
        o.put("rent", planModel(plan));
        o.put("num", st().usableCoupons(u, plan.getString("rid")).size());
        if (coupon != null) {
            o.put("userCards", Store.couponModel(coupon));
        }
        o.put("price", Store.money(priceAfter(plan, coupon)));
        return o;
    }

    private static JSONObject newOrder(User u, JSONObject plan, JSONObject coupon, int paySource) {
        JSONObject order = new JSONObject(true);
        order.put("order", "V" + System.currentTimeMillis() + st().newId());
        order.put("rid", plan.getString("rid"));
        order.put("name", plan.getString("title"));
        order.put("duration", plan.getString("duration"));
        order.put("unit_type", "0");
        order.put("amount", Store.money(priceAfter(plan, coupon)));
        order.put("currency_type", "CNY");
        order.put("cid", coupon == null ? "" : coupon.getString("cid"));
        order.put("pay_source", paySource);
        order.put("pay_type", String.valueOf(paySource));
        order.put("paid", 0);
        order.put("create_at", Store.now());
        u.orders.add(order);
        ApiServer.log("order " + order.getString("order") + " for " + u.uid + " created, unpaid");
        return order;
    }

    /** PreOrderModel: payFrom 1 WeChat (prepay keys), 2 Alipay (order string in url). The order stays unpaid. */
    private static Object createOrder(Req r) {
        User u = st().requireUser(r);
        JSONObject plan = plan(r);
        JSONObject coupon = chosenCoupon(r, u, plan);
        int payFrom = r.num("payFrom", 2);
        JSONObject order = newOrder(u, plan, coupon, payFrom == 1 ? 1 : 2);
        String no = order.getString("order");
        JSONObject o = new JSONObject(true);
        o.put("order", no);
        // The order string has no sign or sign_type field, unlike an Alipay app-payment order
        // string, which must carry a signature. Alipay would therefore refuse it, and no payment
        // can start from this reply.
        o.put("url", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount="
                + order.getString("amount") + "&subject=" + plan.getString("title"));
        if (payFrom == 1) {
            o.put("appid", "stand-in");
            o.put("partnerid", "stand-in");
            o.put("prepayid", "prepay-" + no);
            o.put("package", "Sign=WXPay");
            o.put("noncestr", Long.toHexString(st().random.nextLong()));
            o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Both noncestr and sign are random hex here. WeChat Pay instead checks that sign is a
            // signature over the other fields with the merchant key, so the WeChat SDK can't
            // complete a payment with these keys.
            o.put("sign", Long.toHexString(st().random.nextLong()));
        }
        return o;
    }

    /**
     * Paying with a coupon alone (when it covers the price). The order is recorded, but nothing here can pay it
     * or grant membership, so it is answered as not paid.
     */
    private static Object couponOnlyOrder(Req r) {
        User u = st().requireUser(r);
        JSONObject plan = plan(r);
        if (!r.has("cid")) {
            throw new ApiError(ApiServer.ERR_PARAM, "请选择优惠券");
        }
        JSONObject coupon = null;
        for (JSONObject c : st().usableCoupons(u, plan.getString("rid"))) {
            if (c.getString("cid").equals(r.str("cid"))) {
                coupon = c;
            }
        }
        if (coupon == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "优惠券不可用");
        }
        if (priceAfter(plan, coupon) > 0) {
            throw new ApiError(ApiServer.ERR_ORDER, "优惠券不足以抵扣，请选择支付方式");
        }
        newOrder(u, plan, coupon, 0);
        throw new ApiError(ApiServer.ERR_ORDER, "订单未支付");
    }

    /** Checks the image code first (used once), then the card: no card here grants anything. */
    private static Object giftCard(Req r) {
        User u = st().requireUser(r);
        String card = r.str("cardno");
        if (card.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "请输入卡号");
        }
        String expected = st().imageCodes.remove(u.uid);
        if (expected == null || !expected.equals(r.str("code"))) {
            throw new ApiError(ApiServer.ERR_IMAGE_CODE, "图形验证码错误");
        }
        throw new ApiError(ApiServer.ERR_CARD, "卡号无效或已被使用");
    }

    private static Object orderHistory(Req r) {
        User u = st().requireUser(r);
        JSONArray out = new JSONArray();
        for (JSONObject order : Store.reversed(u.orders)) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"create_at", "currency_type", "amount", "order", "pay_type", "rid", "name",
                    "duration", "unit_type", "pay_source"}) {
                o.put(k, order.get(k));
            }
            out.add(o);
        }
        return out;
    }
}
