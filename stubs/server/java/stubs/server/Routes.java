package stubs.server;

import static stubs.server.Backend.add;
import static stubs.server.Backend.arr;
import static stubs.server.Backend.day;
import static stubs.server.Backend.has;
import static stubs.server.Backend.now;
import static stubs.server.Backend.num;
import static stubs.server.Backend.o;
import static stubs.server.Backend.str;
import static stubs.server.Backend.time;
import static stubs.server.Backend.toggle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;

/** The route table: one entry per ApiService endpoint, each computed from the request and the store. */
final class Routes {
    private final Backend b;
    private final Map<String, Function<Req, Object>> r;
    private final Random rnd = new Random();

    Routes(Backend b) {
        this.b = b;
        r = b.routes;
        start();
        account();
        browse();
        room();
        experts();
        mine();
    }

    private void start() {
        r.put("GET common/site-conf", q -> b.db.get("config"));
        r.put("GET common/version", q -> b.db.get("version"));
        r.put("GET live/class/list", q -> b.db.get("channels"));
        r.put("GET common/left-nav", q -> {
            JsonArray nav = new JsonArray();
            nav.add(o("title", "全部", "type", 999, "list", List.of(o("title", "全部", "sub_type", 999))));
            for (JsonObject c : t("channels")) {
                JsonArray l = new JsonArray();
                l.add(o("title", "全部", "sub_type", 999));
                l.add(o("title", "热门", "sub_type", 999));
                for (JsonObject lg : t("leagues")) if (num(lg, "class_id") == num(c, "id")) l.add(o("title", str(lg, "title"), "sub_type", num(lg, "id")));
                nav.add(o("title", str(c, "title"), "type", num(c, "id"), "list", l));
            }
            return nav;
        });
        r.put("GET live/list", q -> {
            List<JsonObject> l = filter(liveRooms(), rm -> any(q.s("class_id"), rm, "class_id") && any(q.s("league_id"), rm, "league_id")
                    && any(q.s("room_type"), rm, "room_type") && (!q.s("is_hot").equals("1") || num(b.find("matches", "id", str(rm, "match_id")), "is_hot") == 1)
                    && (q.s("match_id").isEmpty() || q.s("match_id").equals(str(rm, "match_id"))));
            return o("t", l.size(), "list", map(page(q, l), this::liveBean));
        });
        r.put("GET live/list-today", q -> map(sorted(filter(t("matches"), m -> str(m, "date").equals(today()) && any(q.s("class_id"), m, "class_id")), "time", false),
                m -> o("id", num(m, "id"), "islive", num(m, "match_status") == 1 ? 1 : 0, "home_logo", logo(m, "h"), "away_logo", logo(m, "a"),
                        "home_name", str(m, "home_name"), "away_name", str(m, "away_name"), "home_score", str(m, "home_score"), "away_score", str(m, "away_score"),
                        "leagues_name", league(m), "show_start_time", str(m, "time"), "wl_count", wants(m), "user", anchorList(m))));
        r.put("GET live/list-today-article", q -> o("list", map(page(q, filter(articles(null), a -> str(a, "date").equals(today())
                && any(q.s("class_id"), a, "class_id"))), this::analyse)));
        r.put("GET match/all-match", q -> {
            String date = q.s("chooseDate").replaceAll("\\D", "");
            String chosen = date.length() >= 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) : today();
            int status = q.i("match_status", -1);
            List<JsonObject> l = sorted(filter(t("matches"), m -> any(q.s("type"), m, "class_id") && any(q.s("sub_type"), m, "league_id")
                    && (!q.s("is_hot").equals("1") || num(m, "is_hot") == 1) && str(m, "date").equals(chosen)
                    && (status == -1 || status == num(m, "match_status"))), "time", false);
            JsonArray range = new JsonArray();
            for (int d = -3; d <= 3; d++) range.add(day(now() + d * 86400L));
            return o("choose_date", chosen, "choose_date_text", chosen, "t", l.size(), "date_range", range, "list", map(page(q, l), m -> matchBean(m, q.user)));
        });
        r.put("GET live/rec-list", q -> map(liveRooms().subList(0, Math.min(10, liveRooms().size())), this::liveBean));
        r.put("GET live/home-rec-live", q -> o("list", map(liveRooms().subList(0, Math.min(4, liveRooms().size())), this::liveBean)));
        r.put("GET live/home-activ-live", q -> b.db.get("activities"));
        r.put("GET live/hot-word", q -> b.db.get("hot_words"));
        r.put("GET common/notice", q -> b.db.get("notices"));
        r.put("GET user/opinion-list", q -> b.db.get("opinions"));
        r.put("GET payment/recharge-list", q -> b.db.get("recharge"));
        r.put("POST appapi/Home.GetServicqq", q -> o("qq", o("no", str(b.db, "service_qq"))));
    }

    private void account() {
        r.put("POST common/verify-code", q -> {
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("1002", "手机号格式错误");
            String code = String.format("%06d", rnd.nextInt(1000000)), key = UUID.randomUUID().toString();
            long expires = now() + 300;
            b.db.getAsJsonObject("codes").add(phone, o("code", code, "sms_key", key, "expires", expires));
            System.out.println("[backend] verify code for " + phone + ": " + code);
            return o("sms_key", key, "sms_expired_at", time(expires));
        });
        r.put("POST sso-authorize", q -> {
            JsonObject u = b.find("users", "phone", q.s("phone"));
            if (u == null || q.s("phone").isEmpty()) throw new Fail("1034", "用户不存在");
            if (q.s("type").equals("LOGIN-SMS")) useCode(q.s("phone"), q.s("sms_code"), q.s("sms_key"), "1055");
            else if (!q.s("password").equals(str(u, "password"))) throw new Fail("1021", "密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            arr(u, "tokens").add(token);
            return o("token_type", "Bearer", "access_token", token, "expires_in", 7 * 86400);
        });
        r.put("POST sso-authorize/register", q -> {
            String phone = q.s("phone"), pass = q.s("pass");
            if (b.find("users", "phone", phone) != null) throw new Fail("1091", "该手机号已被注册");
            if (!phone.matches("1\\d{10}")) throw new Fail("1002", "手机号格式错误");
            checkPass(pass);
            if (!pass.equals(q.s("pass_two"))) throw new Fail("1083", "两次密码不一致");
            JsonObject inviter = b.find("users", "invite_code", q.s("invite_code"));
            if (!q.s("invite_code").isEmpty() && inviter == null) throw new Fail("1099", "邀请码不存在");
            useCode(phone, q.s("code"), q.s("sms_key"), "10054");
            int uid = 0;
            for (JsonObject u : t("users")) uid = Math.max(uid, num(u, "uid"));
            uid++;
            String nick = q.s("nickname").isEmpty() ? phone : q.s("nickname");
            b.db.getAsJsonArray("users").add(o("uid", uid, "phone", phone, "password", pass, "user_nicename", nick, "avatar", b.base + "img/u" + uid + ".png",
                    "signature", "", "usertype", 30, "isanchor", 0, "coin", 0, "ball", 0, "empiric", 0, "invite_code", "A" + uid, "inviter", num(inviter, "uid")));
            return null;
        });
        r.put("POST common/reset-password", q -> {
            JsonObject u = b.find("users", "phone", q.s("phone"));
            if (u == null || q.s("phone").isEmpty()) throw new Fail("1034", "用户不存在");
            checkPass(q.s("new_pwd"));
            useCode(q.s("phone"), q.s("sms_code"), q.s("sms_key"), "10054");
            u.addProperty("password", q.s("new_pwd"));
            return null;
        });
        r.put("POST common/jpush-bind", q -> {
            q.me().addProperty("pushid", q.s("pushid"));
            return null;
        });
        r.put("GET user/info", q -> userInfo(q.me()));
        r.put("PUT user/info", q -> {
            JsonObject u = q.me();
            if (q.p.containsKey("nickname")) {
                String nick = q.s("nickname").trim();
                if (nick.isEmpty()) throw new Fail("0002", "昵称不能为空");
                JsonObject other = b.find("users", "user_nicename", nick);
                if (other != null && other != u) throw new Fail("1038", "昵称已存在");
                u.addProperty("user_nicename", nick);
                u.addProperty("nick_set", true);
            }
            if (q.p.containsKey("avatar")) {
                u.addProperty("avatar", q.s("avatar"));
                u.addProperty("avatar_set", true);
            }
            if (q.p.containsKey("signature")) u.addProperty("signature", q.s("signature"));
            return null;
        });
        r.put("POST common/up-img", q -> {
            q.me();
            String img = q.s("img_base64");
            return o("image_url", b.keep(Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1))));
        });
        r.put("GET sso/qrcode-scan", q -> {
            JsonObject c = qr(q.s("uuid"));
            c.addProperty("scanned_by", num(q.user, "uid"));
            return o("uuid", str(c, "uuid"));
        });
        r.put("POST sso/qrcode-confirm", q -> {
            JsonObject u = q.me(), c = qr(q.s("uuid"));
            if (c.has("uid")) throw new Fail("30215", "二维码已失效");
            c.addProperty("uid", num(u, "uid"));
            return null;
        });
    }

    private void browse() {
        r.put("GET live/ranks-anchor", q -> rank(q, true));
        r.put("GET live/ranks-vote", q -> rank(q, false));
        r.put("GET common/live-search-record", q -> b.db.get("search_words"));
        r.put("GET common/all-search", q -> o("live", searchLive(q), "user", searchUser(q)));
        r.put("GET common/live-search", q -> o("list", searchLive(q)));
        r.put("GET common/user-search", q -> o("list", searchUser(q)));
        r.put("POST appapi/Home.GetSearch", q -> map(page(q, filter(t("rooms"), rm -> matches(rm, q.s("key")))), rm -> {
            JsonObject a = user(str(rm, "uid"));
            return o("uid", str(rm, "uid"), "thumb", str(rm, "cover_url"), "stream", str(rm, "stream"), "type", str(rm, "room_type"), "islive", str(rm, "islive"),
                    "title", str(rm, "title"), "league_id", str(rm, "league_id"), "class_id", str(rm, "class_id"), "match_id", str(rm, "match_id"),
                    "league_name", league(rm), "nums", String.valueOf(b.online(str(rm, "uid")).size()), "avatar", str(a, "avatar"), "avatar_thumb", str(a, "avatar"),
                    "user_nicename", nick(a), "sex", 0, "level", String.valueOf(level(a)), "level_anchor", String.valueOf(level(a)), "isanchor", 1,
                    "hot_val", num(a, "hot_val"), "pull", b.base + "live/" + str(rm, "stream") + ".m3u8", "game", "");
        }));
        r.put("POST live/follow", q -> {
            JsonObject u = q.me(), a = user(q.s("aid"));
            if (a == null || num(a, "isanchor") != 1) throw new Fail("1034", "主播不存在");
            if (a == u) throw new Fail("1401", "不能关注自己");
            if (!has(arr(u, "follows"), num(a, "uid"))) arr(u, "follows").add(num(a, "uid"));
            return null;
        });
        r.put("DELETE live/follow", q -> {
            JsonObject u = q.me();
            if (has(arr(u, "follows"), q.i("aid", 0))) toggle(arr(u, "follows"), q.i("aid", 0));
            return null;
        });
        r.put("GET user/follow", q -> {
            JsonObject u = q.me();
            JsonArray live = new JsonArray(), off = new JsonArray();
            for (JsonElement id : arr(u, "follows")) {
                JsonObject rm = room(id.getAsString()), a = user(id.getAsString());
                (num(rm, "islive") == 1 ? live : off).add(o("room_id", num(a, "uid"), "class_id", str(rm, "class_id"), "room_type", str(rm, "room_type"),
                        "class_name", className(rm), "hot_val", str(a, "hot_val"), "nicename", nick(a), "isanchor", num(a, "isanchor"), "avatar", str(a, "avatar"),
                        "title", str(rm, "title"), "thumb", str(rm, "cover_url"), "islive", num(rm, "islive"), "league_name", league(rm)));
            }
            return o("t", live.size() + off.size(), "live", live, "offlive", off);
        });
        r.put("POST live/match-follow", q -> {
            JsonObject u = q.me();
            if (b.find("matches", "id", q.s("match_id")) == null) throw new Fail("1501", "赛事不存在");
            if (!has(arr(u, "match_follows"), q.s("match_id"))) arr(u, "match_follows").add(q.i("match_id", 0));
            return null;
        });
        r.put("DELETE live/match-follow", q -> {
            JsonObject u = q.me();
            if (has(arr(u, "match_follows"), q.s("match_id"))) toggle(arr(u, "match_follows"), q.i("match_id", 0));
            return null;
        });
        r.put("GET user/match-follow", q -> {
            JsonArray live = new JsonArray(), off = new JsonArray();
            for (JsonElement id : arr(q.me(), "match_follows")) {
                JsonObject m = b.find("matches", "id", id.getAsString());
                List<JsonObject> rooms = roomsOn(m);
                JsonObject rm = rooms.isEmpty() ? null : rooms.get(0), a = rm == null ? null : user(str(rm, "uid"));
                if (num(m, "match_status") == 1) live.add(o("room_id", num(rm, "uid"), "thumb", rm == null ? logo(m, "h") : str(rm, "cover_url"), "nicename", nick(a),
                        "hot_val", String.valueOf(num(a, "hot_val")), "title", str(m, "home_name") + " VS " + str(m, "away_name"), "league_name", league(m)));
                else if (num(m, "match_status") == 0) off.add(o("id", num(m, "id"), "home_logo", logo(m, "h"), "away_logo", logo(m, "a"),
                        "home_name", str(m, "home_name"), "away_name", str(m, "away_name"), "league_name", league(m),
                        "start_time", str(m, "date") + " " + str(m, "time"), "follow_user", wants(m)));
            }
            return o("live", live, "offlive", off);
        });
        r.put("GET user/view-history", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement id : arr(q.me(), "history")) {
                JsonObject a = user(id.getAsString());
                l.add(o("room_id", num(a, "uid"), "nicename", nick(a), "isanchor", num(a, "isanchor"), "avatar", str(a, "avatar"), "islive", num(room(id.getAsString()), "islive")));
            }
            return o("list", l);
        });
        r.put("DELETE user/history", q -> {
            q.me().add("history", new JsonArray());
            return null;
        });
    }

    private void room() {
        r.put("GET live/room/check-permission", q -> {
            JsonObject rm = room(q.s("room_id"));
            if (rm == null) rm = new JsonObject(); // a room with no row: nobody is muted, kicked or managing there
            String uid = str(q.user, "uid");
            return o("speak", has(arr(rm, "shut"), uid) ? "disabled" : "allow", "kick", has(arr(rm, "kick"), uid) ? "disabled" : "allow",
                    "blacklist", "allow", "manager", q.user != null && manages(q.user, rm) ? "allow" : "disabled");
        });
        r.put("GET live/room", q -> {
            JsonObject rm = room(q.s("room_id"));
            if (rm == null) throw new Fail("10346", "主播已离开");
            if (q.user != null) {
                JsonArray h = arr(q.user, "history");
                if (has(h, num(rm, "uid"))) toggle(h, num(rm, "uid"));
                JsonArray l = new JsonArray();
                l.add(num(rm, "uid"));
                for (int i = 0; i < h.size() && i < 29; i++) l.add(h.get(i));
                q.user.add("history", l);
            }
            JsonObject bean = liveBean(rm);
            bean.getAsJsonObject("user").add("__relation", o("flag", q.user != null && has(arr(q.user, "follows"), num(rm, "uid")) ? 1 : 0));
            return bean;
        });
        r.put("GET live/chat-history", q -> {
            JsonArray chat = arr(room(q.s("room_id")), "chat"), l = new JsonArray();
            for (int i = Math.max(0, chat.size() - 20); i < chat.size(); i++) l.add(chat.get(i));
            return l;
        });
        r.put("GET live/giftes", q -> b.db.get("gifts"));
        r.put("POST live/gift", q -> {
            JsonObject u = q.me(), g = b.find("gifts", "id", q.s("gift_id")), a = user(q.s("to_uid"));
            int count = q.i("gift_count", 0);
            if (g == null || a == null || num(a, "isanchor") != 1 || count < 1) throw new Fail("0002", "参数错误");
            int cost = num(g, "needcoin") * count, coinType = num(g, "type") == 1 ? 1 : 0;
            String purse = coinType == 1 ? "coin" : "ball";
            if (num(u, purse) < cost) throw new Fail(coinType == 1 ? "4071" : "1133", coinType == 1 ? "雷火币不足" : "雷火球不足");
            add(u, purse, -cost);
            add(a, "hot_val", cost);
            String token = UUID.randomUUID().toString();
            b.db.getAsJsonArray("giftlog").add(o("uid", num(u, "uid"), "to_uid", num(a, "uid"), "gift_id", num(g, "id"), "count", count, "coin", cost, "time", now(), "token", token));
            ledger(u, 0, coinType, "打赏", str(g, "giftname"), count, nick(a), cost, str(g, "giftname"));
            ledger(a, 1, coinType, "打赏", str(g, "giftname"), count, nick(u), cost, str(g, "giftname"));
            return o("coin", str(u, "coin"), "ball", str(u, "ball"), "gifttoken", token);
        });
        r.put("GET live/ranks", q -> o("today", contributors(q.s("room_id"), dayStart()), "week", contributors(q.s("room_id"), now() - 7 * 86400L)));
        r.put("GET live/room/onlines", q -> {
            JsonObject rm = room(q.s("room_id"));
            List<String> uids = b.online(q.s("room_id"));
            List<JsonObject> l = new ArrayList<>();
            for (String uid : uids) {
                JsonObject u = user(uid);
                l.add(o("id", Integer.parseInt(uid), "nick_name", u == null ? "游客" + uid.replace("-", "") : nick(u), "avatar", str(u, "avatar"),
                        "__paermission", o("speak", has(arr(rm, "shut"), uid) ? "disabled" : "allow", "kick", has(arr(rm, "kick"), uid) ? "disabled" : "allow",
                                "manager", u != null && manages(u, rm) ? "allow" : "disabled")));
            }
            int from = (Math.max(1, q.i("p", 1)) - 1) * 20;
            return o("t", uids.size(), "list", l.subList(Math.min(from, l.size()), Math.min(from + 20, l.size())));
        });
        r.put("PUT live/room/speak", q -> moderate(q, "shut"));
        r.put("PUT live/room/kick", q -> moderate(q, "kick"));
        r.put("GET live/room/shutlist", q -> banned(q, "shut"));
        r.put("GET live/room/kicklist", q -> banned(q, "kick"));
        r.put("GET live/room/my-room", q -> map(filter(t("rooms"), rm -> manages(q.me(), rm)), rm -> {
            JsonObject a = user(str(rm, "uid"));
            return o("room_id", num(rm, "uid"), "username", nick(a), "avatar", str(a, "avatar"));
        }));
        r.put("GET live/room/list-article", q -> o("list", map(page(q, filter(articles(null), a -> str(a, "room_id").equals(q.s("room_id")))), this::analyse)));
        r.put("GET game/abquiz", q -> map(filter(t("quizzes"), z -> str(z, "room_id").equals(q.s("room_id"))), z -> {
            int status = z.has("win") ? 3 : now() < num(z, "created") + num(z, "seal_mins") * 60L ? 1 : 2;
            return o("id", num(z, "id"), "room_id", num(z, "room_id"), "title", str(z, "title"), "a_desc", str(z, "a_desc"), "b_desc", str(z, "b_desc"),
                    "a_odds", str(z, "a_odds"), "b_odds", str(z, "b_odds"), "a_nop", num(z, "a_nop"), "b_nop", num(z, "b_nop"),
                    "a_ball", str(z, "a_ball"), "b_ball", str(z, "b_ball"), "min_betting", str(z, "min_betting"), "max_betting", str(z, "max_betting"),
                    "status", status, "win", str(z, "win"), "odds", str(z, "win").isEmpty() ? "" : str(z, str(z, "win") + "_odds"), "sort", 0,
                    "seal_mins", num(z, "seal_mins"), "created_at", time(num(z, "created")), "updated_at", time(num(z, "created")), "enddated_at", null);
        }));
        r.put("POST game/abquiz/betting", q -> {
            JsonObject u = q.me(), z = b.find("quizzes", "id", q.s("abquiz_id"));
            String side = q.s("switch");
            int stake = q.i(side + "_ball", 0);
            if (z == null || !(side.equals("a") || side.equals("b"))) throw new Fail("0002", "参数错误");
            if (z.has("win") || now() >= num(z, "created") + num(z, "seal_mins") * 60L) throw new Fail("1601", "竞猜已封盘");
            for (JsonObject bet : t("bets")) if (num(bet, "uid") == num(u, "uid") && num(bet, "quiz") == num(z, "id")) throw new Fail("1602", "您已下注");
            if (stake < num(z, "min_betting")) throw new Fail("1603", "最少押注" + str(z, "min_betting"));
            if (stake > num(z, "max_betting")) throw new Fail("1604", "最多押注" + str(z, "max_betting"));
            if (num(u, "ball") < stake) throw new Fail("1133", "雷火球不足");
            add(u, "ball", -stake);
            add(z, side + "_ball", stake);
            add(z, side + "_nop", 1);
            b.db.getAsJsonArray("bets").add(o("uid", num(u, "uid"), "quiz", num(z, "id"), "side", side, "ball", stake, "time", now()));
            ledger(u, 0, 0, "竞猜", str(z, "title"), 1, "", stake, null);
            return null;
        });
    }

    private void experts() {
        r.put("GET hc/experts-type", q -> b.db.get("expert_types"));
        r.put("GET hc/experts-home", q -> map(filter(t("experts"), e -> str(e, "code").equals(q.s("class_type"))), this::expert));
        r.put("GET hc/experts", q -> o("list", map(page(q, filter(t("experts"), e -> q.s("class_code").isEmpty() || str(e, "code").equals(q.s("class_code")))), this::expert)));
        r.put("GET hc/experts-info", q -> {
            JsonObject e = b.find("experts", "user_id", q.s("user_id"));
            if (e == null) throw new Fail("1034", "专家不存在");
            return expert(e);
        });
        r.put("GET hc/article", q -> {
            String uid = str(b.find("experts", "alias", q.s("alias")), "user_id");
            List<JsonObject> l = filter(articles(uid), a -> (status(a) >= 2) == (q.i("type", 1) == 1));
            return o("t", l.size(), "list", map(page(q, l), this::analyse));
        });
        r.put("GET hc/article-plan", q -> o("t", t("articles").size(), "list", map(page(q, articles(null)), this::analyse)));
        r.put("GET hc/article-record", q -> {
            List<JsonObject> l = articles(str(b.find("experts", "alias", q.s("alias")), "user_id"));
            return map(l.subList(0, Math.min(10, l.size())), a -> {
                int s = status(a);
                return o("value", s == 2 ? "红" : s == 3 ? "黑" : "未", "type", s == 2 ? 2 : s == 3 ? 3 : 1, "article_id", str(a, "article_id"));
            });
        });
        r.put("GET hc/article-info", q -> {
            JsonObject a = b.find("articles", "article_id", q.s("article_id"));
            if (a == null) throw new Fail("1004", "方案不存在");
            int s = status(a);
            JsonArray odds = arr(a, "odds"), items = new JsonArray(), ml = new JsonArray();
            String[] names = {"主胜", "平", "客胜"}, codes = {"3", "1", "0"};
            for (int i = 0; i < 3; i++) items.add(o("play_item_name", names[i], "odds", odds.get(i).getAsString(), "play_item_code", codes[i]));
            int n = 1;
            for (JsonObject m : matchesOf(a)) ml.add(o("category_name", className(m), "home_name", str(m, "home_name"), "guest_name", str(m, "away_name"),
                    "home_score", str(m, "home_score"), "guest_score", str(m, "away_score"), "home_icon", logo(m, "h"), "guest_icon", logo(m, "a"),
                    "match_time", str(m, "date") + " " + str(m, "time"), "match_status", num(m, "match_status") + 1, "league_name", league(m),
                    "jc_num", String.format("%03d", n++), "play_vo_list", List.of(o("r", str(a, "pick"), "c", "", "play_name", "胜平负",
                            "play_code", "SPF", "concede", "0", "item_vo_list", items))));
            double hit = expert(b.find("experts", "user_id", str(a, "user_id"))).get("hit_rate").getAsDouble();
            return o("title", str(a, "title"), "content", str(a, "content"), "hit_rate_value", s >= 2 ? Math.round(hit * 100) + "%" : "未开始",
                    "publish_time", published(a), "created_at", String.valueOf(epoch(published(a))), "iswin", s >= 2 ? (s == 2 ? "1" : "0") : null, "match_list", ml);
        });
        r.put("GET hc/ad-list", q -> filter(t("banners"), x -> str(x, "display").equals(q.s("display"))));
    }

    private void mine() {
        r.put("GET user/property", q -> {
            JsonObject u = q.me();
            int level = level(u), spent = 0, votes = 0;
            for (JsonObject g : t("giftlog")) {
                if (num(g, "uid") == num(u, "uid")) spent += num(g, "coin");
                if (num(g, "to_uid") == num(u, "uid")) votes += num(g, "coin");
            }
            return o("uid", num(u, "uid"), "avatar", str(u, "avatar"), "isanchor", num(u, "isanchor"), "usertype", num(u, "usertype"), "user_nicename", nick(u),
                    "level_thumb", levelIcon(level), "level_thumb_up", levelIcon(Math.min(level + 1, 29)), "ball", str(u, "ball"), "coin", num(u, "coin"),
                    "consumption", spent, "votestotal", votes, "empiric", num(u, "empiric"), "level", level,
                    "user_level_info", o("next_differ_empirical_val", Math.max(0, (level + 1) * 100 - num(u, "empiric")), "next_level", Math.min(level + 1, 29)),
                    "tsc", "0", "tsd", "0");
        });
        r.put("GET user/consumer", q -> {
            JsonObject u = q.me();
            List<JsonObject> l = sorted(filter(t("ledger"), x -> num(x, "uid") == num(u, "uid") && num(x, "dir") == (q.i("type", 0) == 0 ? 0 : 1)
                    && num(x, "coin_type") == q.i("coin_type", 0)), "time", true);
            return o("list", map(page(q, l), x -> o("type", str(x, "type"), "name", str(x, "name"), "total", num(x, "total"), "anchor_name", str(x, "anchor_name"),
                    "coin", num(x, "coin"), "date", time(num(x, "time")), "_json", str(x, "giftname").isEmpty() ? null : o("giftname", str(x, "giftname")))));
        });
        r.put("GET user/invite", q -> o("list", map(page(q, filter(t("users"), x -> num(x, "inviter") == num(q.me(), "uid"))),
                x -> o("uid", num(x, "uid"), "nick_name", nick(x), "avatar", str(x, "avatar")))));
        r.put("GET user/config", q -> config(q.me()));
        r.put("POST user/config", q -> {
            JsonObject c = config(q.me());
            for (String k : c.keySet()) if (q.p.containsKey(k)) c.addProperty(k, q.s(k));
            return c;
        });
        r.put("PUT user/opinion", q -> {
            JsonObject u = q.me();
            if (q.s("depict").trim().isEmpty()) throw new Fail("0002", "反馈内容不能为空");
            b.db.getAsJsonArray("feedback").add(o("uid", num(u, "uid"), "depict", q.s("depict"), "time", now()));
            return null;
        });
        r.put("GET user/signin-bonus", q -> {
            JsonObject u = q.me();
            String last = str(u, "sign_last");
            boolean running = last.equals(today()) || last.equals(day(now() - 86400));
            return o("signDay", last.equals(today()) ? 1 : 0, "countDay", running ? num(u, "sign_count") : 0, "bonusSwitch", 1, "bonusList", b.db.get("bonus"));
        });
        r.put("POST user/signin-bonus", q -> {
            JsonObject u = q.me();
            String last = str(u, "sign_last");
            if (last.equals(today())) throw new Fail("1201", "今天已经签到过了");
            int count = last.equals(day(now() - 86400)) ? num(u, "sign_count") + 1 : 1;
            u.addProperty("sign_last", today());
            u.addProperty("sign_count", count);
            JsonArray bonus = b.db.getAsJsonArray("bonus");
            int coin = num(bonus.get((count - 1) % bonus.size()).getAsJsonObject(), "coin");
            add(u, "coin", coin);
            ledger(u, 1, 1, "签到", "第" + count + "天签到", 1, "", coin, null);
            return null;
        });
        r.put("GET user/task/center", q -> map(t("tasks"), k -> o("mark", str(k, "mark"), "name", str(k, "name"), "describe", str(k, "describe"),
                "ball", num(k, "ball"), "empiric", num(k, "empiric"), "type", num(k, "type"), "status", done(q.me(), k))));
        r.put("GET user/task/daily", q -> task(q, 1));
        r.put("GET user/task/novice", q -> task(q, 0));
        r.put("GET user/recharge-record", q -> o("list", map(sorted(filter(t("orders"), x -> num(x, "uid") == num(q.me(), "uid")), "time", true),
                x -> o("orderno", str(x, "no"), "status", str(x, "status").equals("paid") ? "已支付" : "未支付", "coin", num(x, "coin"),
                        "money", str(x, "money"), "date", time(num(x, "time"))))));
        r.put("POST payment/order", q -> {
            JsonObject u = q.me(), pack = b.find("recharge", "id", q.s("recharge_id"));
            if (q.i("recharge_id", 0) != 0 && pack == null) throw new Fail("4001", "充值套餐不存在");
            String money = pack != null ? str(pack, "money") : q.s("money");
            int yuan = pack != null ? num(pack, "money") : q.i("money", 0);
            if (yuan <= 0) throw new Fail("4002", "充值金额错误");
            String no = "R" + now() + String.format("%03d", b.db.getAsJsonArray("orders").size());
            int rate = Integer.parseInt(str(b.db.getAsJsonObject("config").getAsJsonObject("payment"), "pay_rate"));
            b.db.getAsJsonArray("orders").add(o("no", no, "uid", num(u, "uid"), "recharge_id", num(pack, "id"), "money", money,
                    "coin", pack != null ? num(pack, "coin") : yuan * rate, "give", num(pack, "give"), "pay_type", q.s("pay_type"), "status", "unpaid", "time", now()));
            return o("no", no, "webview", b.base + "pay/" + no);
        });
        r.put("GET payment/order", q -> {
            JsonObject x = b.find("orders", "no", q.s("no"));
            if (x == null || num(x, "uid") != num(q.me(), "uid")) throw new Fail("4003", "订单不存在");
            return o("no", str(x, "no"), "status", str(x, "status"));
        });
        r.put("POST appapi/Live.GetGiftLog", q -> {
            JsonObject u = legacyUser(q);
            boolean sent = q.i("type", 1) == 1;
            return map(sorted(filter(t("giftlog"), g -> num(g, sent ? "uid" : "to_uid") == num(u, "uid")), "time", true), g -> {
                JsonObject gift = b.find("gifts", "id", str(g, "gift_id"));
                return o("gifticon", str(gift, "gifticon"), "giftname", str(gift, "giftname"), "giftcount", num(g, "count"),
                        "tousername", nick(user(str(g, sent ? "to_uid" : "uid"))), "totalcoin", num(g, "coin"), "datetime", time(num(g, "time")));
            });
        });
        r.put("POST appapi/Live.GetUserGiftLogs", q -> {
            JsonObject u = legacyUser(q);
            int count = 0, coin = 0;
            for (JsonObject g : filter(t("giftlog"), g -> num(g, "uid") == num(u, "uid"))) {
                count += num(g, "count");
                coin += num(g, "coin");
            }
            return o("gifNumCount", count, "gifPriceCount", coin);
        });
    }

    /** Credits paid orders once and settles quizzes whose end time passed; runs before every request. */
    void settle() {
        for (JsonObject x : t("orders")) {
            if (str(x, "status").equals("paid") && !x.has("credited")) {
                JsonObject u = user(str(x, "uid"));
                add(u, "coin", num(x, "coin"));
                add(u, "ball", num(x, "give"));
                x.addProperty("credited", true);
                ledger(u, 1, 1, "充值", str(x, "money") + "元充值", 1, "", num(x, "coin"), null);
            }
        }
        for (JsonObject z : t("quizzes")) {
            if (!z.has("win") && now() >= num(z, "created") + num(z, "end_mins") * 60L) {
                z.addProperty("win", str(z, "result"));
                for (JsonObject bet : t("bets")) {
                    if (num(bet, "quiz") == num(z, "id") && str(bet, "side").equals(str(z, "win"))) {
                        int pay = (int) Math.round(num(bet, "ball") * Double.parseDouble(str(z, str(z, "win") + "_odds")));
                        JsonObject u = user(str(bet, "uid"));
                        add(u, "ball", pay);
                        ledger(u, 1, 0, "竞猜", str(z, "title"), 1, "", pay, null);
                    }
                }
            }
        }
    }

    private JsonObject userInfo(JsonObject u) {
        int invited = filter(t("users"), x -> num(x, "inviter") == num(u, "uid")).size();
        return o("uid", str(u, "uid"), "user_nicename", nick(u), "avatar", str(u, "avatar"), "level", level(u), "level_icon", levelIcon(level(u)),
                "usertype", num(u, "usertype"), "invite_code", str(u, "invite_code"), "invite_count", String.valueOf(invited), "ball", str(u, "ball"),
                "coin", str(u, "coin"), "info", o("signature", str(u, "signature")));
    }

    private void useCode(String phone, String code, String key, String failCode) {
        JsonObject c = b.db.getAsJsonObject("codes").getAsJsonObject(phone);
        if (c == null || !code.equals(str(c, "code")) || !key.isEmpty() && !key.equals(str(c, "sms_key")) || now() > num(c, "expires"))
            throw new Fail(failCode, "验证码错误");
        b.db.getAsJsonObject("codes").remove(phone);
    }

    private static void checkPass(String pass) {
        if (pass.length() < 6 || pass.length() > 16) throw new Fail("1083", "密码长度需为6-16位");
    }

    private JsonObject qr(String uuid) {
        JsonObject c = b.find("qrcodes", "uuid", uuid);
        if (c == null || uuid.isEmpty()) throw new Fail("30216", "二维码错误");
        if (now() > num(c, "expires")) throw new Fail("30215", "二维码已失效");
        return c;
    }

    private JsonObject legacyUser(Req q) {
        JsonObject u = q.me();
        if (!str(u, "uid").equals(q.s("uid"))) throw new Fail("700", "请先登录");
        return u;
    }

    private List<JsonObject> rank(Req q, boolean anchors) {
        long from = q.s("type").equals("month") ? now() - 30 * 86400L : q.s("type").equals("day") ? dayStart() : now() - 7 * 86400L;
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        if (anchors) for (JsonObject a : t("users")) if (num(a, "isanchor") == 1) sums.put(num(a, "uid"), 0);
        for (JsonObject g : t("giftlog")) if (num(g, "time") >= from) sums.merge(num(g, anchors ? "to_uid" : "uid"), num(g, "coin"), Integer::sum);
        List<Integer> ids = new ArrayList<>(sums.keySet());
        ids.sort(Comparator.comparingInt((Integer id) -> -sums.get(id)).thenComparingInt(id -> -num(user(id), "hot_val")));
        List<JsonObject> l = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject u = user(id);
            l.add(o("uid", id, "nick_name", nick(u), "avatar", str(u, "avatar"), "level_thumb", levelIcon(level(u)), "totalcoin", String.valueOf(sums.get(id)),
                    "hot_val", String.valueOf(num(u, "hot_val")), "follow_count", fans(id), "rank", l.size() + 1,
                    "is_follow", q.user != null && has(arr(q.user, "follows"), id) ? 1 : 0, "islive", num(room(id), "islive")));
        }
        return l;
    }

    private List<JsonObject> contributors(String roomId, long from) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JsonObject g : t("giftlog")) if (str(g, "to_uid").equals(roomId) && num(g, "time") >= from) sums.merge(num(g, "uid"), num(g, "coin"), Integer::sum);
        List<Integer> ids = new ArrayList<>(sums.keySet());
        ids.sort(Comparator.comparingInt(id -> -sums.get(id)));
        List<JsonObject> l = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject u = user(id);
            l.add(o("id", l.size() + 1, "uid", id, "nick_name", nick(u), "avatar", str(u, "avatar"), "totalcoin", String.valueOf(sums.get(id)),
                    "user_level_thumb", levelIcon(level(u))));
        }
        return l;
    }

    private boolean matches(JsonObject rm, String key) {
        return !key.isEmpty() && (str(rm, "title").contains(key) || nick(user(str(rm, "uid"))).contains(key) || str(rm, "uid").equals(key));
    }

    private List<JsonObject> searchLive(Req q) {
        remember(q.s("keywords"));
        return map(filter(t("rooms"), rm -> matches(rm, q.s("keywords"))), this::liveBean);
    }

    private List<JsonObject> searchUser(Req q) {
        remember(q.s("keywords"));
        String k = q.s("keywords");
        return map(filter(t("users"), u -> !k.isEmpty() && (nick(u).contains(k) || str(u, "uid").equals(k))),
                u -> o("room_id", num(u, "isanchor") == 1 ? num(u, "uid") : 0, "avatar", str(u, "avatar"), "isanchor", num(u, "isanchor"),
                        "islive", num(room(str(u, "uid")), "islive"), "nicename", nick(u)));
    }

    /** Keeps a searched word at the head of the search record (at most 10, no repeats). */
    private void remember(String k) {
        if (k.trim().isEmpty()) return;
        JsonArray words = b.db.getAsJsonArray("search_words"), l = new JsonArray();
        l.add(k.trim());
        for (JsonElement w : words) if (!w.getAsString().equals(k.trim()) && l.size() < 10) l.add(w);
        b.db.add("search_words", l);
    }

    private Object moderate(Req q, String list) {
        JsonObject u = q.me(), rm = room(q.s("room_id")), target = user(q.s("to_uid"));
        if (rm == null || target == null) throw new Fail("0002", "参数错误");
        if (!manages(u, rm) || manages(target, rm) && num(u, "uid") != num(rm, "uid")) throw new Fail("0000", "无权限");
        if (toggle(arr(rm, list), num(target, "uid"))) {
            b.pushToRoom(str(rm, "uid"), list.equals("kick") ? o("method", "kick", "touid", str(target, "uid")).toString()
                    : o("method", "shutup", "touid", str(target, "uid"), "content", nick(target) + "已被禁言").toString());
        }
        return null;
    }

    private List<JsonObject> banned(Req q, String list) {
        JsonObject rm = room(q.s("liveuid"));
        if (rm == null || !manages(q.me(), rm)) throw new Fail("0000", "无权限");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : arr(rm, list)) {
            JsonObject u = user(id.getAsString());
            l.add(o("id", num(u, "uid"), "nick_name", nick(u), "avatar", str(u, "avatar")));
        }
        return l;
    }

    /** The room's anchor, its managers and super managers (usertype 60) manage it. */
    private boolean manages(JsonObject u, JsonObject rm) {
        return rm != null && (num(u, "uid") == num(rm, "uid") || has(arr(rm, "managers"), num(u, "uid")) || num(u, "usertype") == 60);
    }

    private JsonObject task(Req q, int type) {
        JsonObject u = q.me(), k = null;
        for (JsonObject x : t("tasks")) if (str(x, "mark").equals(q.s("mark")) && num(x, "type") == type) k = x;
        if (k == null) throw new Fail("1301", "任务不存在");
        if (done(u, k)) return o("msg", true);
        long from = dayStart();
        boolean met;
        switch (q.s("mark")) {
            case "sign_in": met = str(u, "sign_last").equals(today()); break;
            case "subscribe_anchor": met = arr(u, "follows").size() > 0; break;
            case "follow_league": met = arr(u, "match_follows").size() > 0; break;
            case "set_avatar": met = u.has("avatar_set"); break;
            case "set_nickname": met = u.has("nick_set"); break;
            case "chat_with": met = !q.s("msg").trim().isEmpty(); break;
            case "reward": met = !filter(t("giftlog"), g -> num(g, "uid") == num(u, "uid") && num(g, "time") >= from).isEmpty(); break;
            case "quiz": met = !filter(t("bets"), g -> num(g, "uid") == num(u, "uid") && num(g, "time") >= from).isEmpty(); break;
            default: met = true;
        }
        if (!met) return o("msg", false);
        if (!u.has("tasks")) u.add("tasks", new JsonObject());
        u.getAsJsonObject("tasks").addProperty(str(k, "mark"), today());
        add(u, "ball", num(k, "ball"));
        add(u, "empiric", num(k, "empiric"));
        ledger(u, 1, 0, "任务", str(k, "name"), 1, "", num(k, "ball"), null);
        return o("msg", true);
    }

    /** A newbie task (type 0) stays done; a daily task is done on the day it was done. */
    private boolean done(JsonObject u, JsonObject k) {
        String at = str(u.getAsJsonObject("tasks"), str(k, "mark"));
        return num(k, "type") == 0 ? !at.isEmpty() : at.equals(today());
    }

    private JsonObject config(JsonObject u) {
        if (!u.has("config")) u.add("config", o("live_push", "1", "start_warn", "0", "sms_warn", "0", "app_push", "1", "barrage_color", "black"));
        return u.getAsJsonObject("config");
    }

    private void ledger(JsonObject u, int dir, int coinType, String type, String name, int total, String anchor, int coin, String gift) {
        b.db.getAsJsonArray("ledger").add(o("uid", num(u, "uid"), "dir", dir, "coin_type", coinType, "type", type, "name", name, "giftname", gift,
                "total", total, "anchor_name", anchor, "coin", coin, "time", now()));
    }

    private JsonObject liveBean(JsonObject rm) {
        JsonObject a = user(str(rm, "uid"));
        String stream = b.base + "live/" + str(rm, "stream");
        return o("uid", str(rm, "uid"), "room_id", num(rm, "uid"), "islive", num(rm, "islive"), "title", str(rm, "title"), "cover_url", str(rm, "cover_url"),
                "starttime", num(rm, "starttime"), "stream", str(rm, "stream"), "pull_url", stream + ".m3u8", "m3u8_url", stream + ".m3u8", "flv_url", stream + ".flv",
                "class_id", num(rm, "class_id"), "class_name", className(rm), "match_id", num(rm, "match_id"), "league_id", num(rm, "league_id"),
                "leagues_id", num(rm, "league_id"), "leagues_name", league(rm), "league_name", league(rm), "room_type", str(rm, "room_type"),
                "user", o("id", num(a, "uid"), "nick_name", nick(a), "user_nicename", nick(a), "avatar", str(a, "avatar"), "signature", str(a, "signature"),
                        "hot_val", num(a, "hot_val"), "fans", fans(num(a, "uid")), "sex", 0, "level_id", level(a), "avatar_level_thumb", levelIcon(level(a))));
    }

    private JsonObject matchBean(JsonObject m, JsonObject me) {
        List<JsonObject> rooms = roomsOn(m);
        boolean hc = !filter(t("articles"), a -> has(arr(a, "match_ids"), num(m, "id"))).isEmpty();
        String icon = b.base + "img/class" + num(m, "class_id") + ".png";
        int status = num(m, "match_status");
        return o("id", num(m, "id"), "home_logo", logo(m, "h"), "away_logo", logo(m, "a"), "home_name", str(m, "home_name"), "away_name", str(m, "away_name"),
                "home_score", str(m, "home_score"), "away_score", str(m, "away_score"), "is_hot", num(m, "is_hot"), "hot_tag", num(m, "is_hot"),
                "wl_count", wants(m), "match_name", league(m), "sub_type", num(m, "league_id"), "stage_text", "",
                "status_text", new String[]{"未开始", "进行中", "已结束"}[status], "match_status", status, "show_match_time", str(m, "time"),
                "class_id", num(m, "class_id"), "class_name", className(m), "class_pc_icon", icon, "class_h5_icon", icon, "class_bg_img", icon,
                "room_type", rooms.isEmpty() ? "" : str(rooms.get(0), "room_type"), "is_hc", hc ? 1 : 0,
                "is_match_follow", me != null && has(arr(me, "match_follows"), num(m, "id")) ? 1 : 0, "is_match_data", num(m, "is_match_data"),
                "anchor_list", anchorList(m));
    }

    private List<JsonObject> anchorList(JsonObject m) {
        return map(roomsOn(m), rm -> {
            JsonObject a = user(str(rm, "uid"));
            return o("uid", num(a, "uid"), "nick_name", nick(a), "avatar", str(a, "avatar"), "room_type", str(rm, "room_type"));
        });
    }

    private JsonObject expert(JsonObject e) {
        List<JsonObject> arts = articles(str(e, "user_id"));
        List<Boolean> wins = new ArrayList<>();
        for (int i = arts.size() - 1; i >= 0; i--) if (status(arts.get(i)) >= 2) wins.add(status(arts.get(i)) == 2);
        int won = 0, run = 0, max = 0, recent = 0;
        for (int i = 0; i < wins.size(); i++) {
            if (wins.get(i)) {
                won++;
                max = Math.max(max, ++run);
                if (i >= wins.size() - 10) recent++;
            } else run = 0;
        }
        double hit = wins.isEmpty() ? 0 : Math.round(won * 100.0 / wins.size()) / 100.0;
        return o("user_id", num(e, "user_id"), "alias", str(e, "alias"), "nickname", str(e, "nickname"), "avatar", str(e, "avatar"), "slogan", str(e, "slogan"),
                "desc", str(e, "desc"), "good_at", str(e, "good_at"), "hit_rate", hit, "max_win", max, "best_win", "近" + Math.min(10, wins.size()) + "中" + recent,
                "thread_count", arts.size());
    }

    private JsonObject analyse(JsonObject a) {
        JsonObject e = expert(b.find("experts", "user_id", str(a, "user_id")));
        JsonArray ml = new JsonArray();
        for (JsonObject m : matchesOf(a)) ml.add(o("category_name", className(m), "home_name", str(m, "home_name"), "guest_name", str(m, "away_name"),
                "league_name", league(m), "match_time", str(m, "date") + " " + str(m, "time")));
        return o("title", str(a, "title"), "publish_time", published(a), "article_id", str(a, "article_id"), "alias", str(e, "alias"),
                "user_id", str(a, "user_id"), "hit_rate", e.get("hit_rate"), "rate_status", status(a), "expert", e, "matchList", ml);
    }

    /** 0 no match started, 1 under way, 2 all over and every pick right, 3 all over and a pick wrong. */
    private int status(JsonObject a) {
        boolean none = true, all = true, won = true;
        for (JsonObject m : matchesOf(a)) {
            int home = num(m, "home_score"), away = num(m, "away_score");
            none &= num(m, "match_status") == 0;
            all &= num(m, "match_status") == 2;
            won &= str(a, "pick").equals(home > away ? "3" : home == away ? "1" : "0");
        }
        return all ? (won ? 2 : 3) : none ? 0 : 1;
    }

    private List<JsonObject> matchesOf(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : arr(a, "match_ids")) l.add(b.find("matches", "id", id.getAsString()));
        return l;
    }

    /** Articles of one expert (null: all), newest first. */
    private List<JsonObject> articles(String userId) {
        List<JsonObject> l = filter(t("articles"), a -> userId == null || str(a, "user_id").equals(userId));
        l.sort(Comparator.comparing(this::published).reversed());
        return l;
    }

    private String published(JsonObject a) {
        return str(a, "date") + " " + str(a, "time");
    }

    private static long epoch(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> roomsOn(JsonObject m) {
        return filter(liveRooms(), rm -> num(rm, "match_id") == num(m, "id"));
    }

    private List<JsonObject> liveRooms() {
        List<JsonObject> l = filter(t("rooms"), rm -> num(rm, "islive") == 1);
        l.sort(Comparator.comparingInt(rm -> -num(user(str(rm, "uid")), "hot_val")));
        return l;
    }

    private int wants(JsonObject m) {
        return filter(t("users"), u -> has(arr(u, "match_follows"), num(m, "id"))).size();
    }

    private int fans(int uid) {
        return filter(t("users"), u -> has(arr(u, "follows"), uid)).size();
    }

    private static int level(JsonObject u) {
        return Math.min(num(u, "empiric") / 100, 29);
    }

    private String levelIcon(int level) {
        return b.base + "img/level" + level + ".png";
    }

    private String logo(JsonObject m, String side) {
        return b.base + "img/team" + num(m, "id") + side + ".png";
    }

    String league(JsonObject x) {
        return str(b.find("leagues", "id", str(x, "league_id")), "title");
    }

    private String className(JsonObject x) {
        return str(b.find("channels", "id", str(x, "class_id")), "title");
    }

    private JsonObject user(Object uid) {
        return b.find("users", "uid", uid);
    }

    private JsonObject room(Object uid) {
        return b.find("rooms", "uid", uid);
    }

    private static String nick(JsonObject u) {
        return str(u, "user_nicename");
    }

    private List<JsonObject> t(String table) {
        return b.list(table);
    }

    private static String today() {
        return day(now());
    }

    private static long dayStart() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** An empty, "0" or "999" (all) filter passes every row. */
    private static boolean any(String filter, JsonObject e, String key) {
        return filter.isEmpty() || filter.equals("0") || filter.equals("999") || filter.equals(str(e, key));
    }

    private static <T> List<T> page(Req q, List<T> l) {
        if (!q.p.containsKey("page")) return l;
        int per = q.i("per_page", 20), from = (Math.max(1, q.i("page", 1)) - 1) * per;
        return l.subList(Math.min(from, l.size()), Math.min(from + per, l.size()));
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) if (p.test(x)) out.add(x);
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(f.apply(x));
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String key, boolean newestFirst) {
        l.sort(Comparator.comparing((JsonObject x) -> str(x, key)));
        if (newestFirst) Collections.reverse(l);
        return l;
    }
}
