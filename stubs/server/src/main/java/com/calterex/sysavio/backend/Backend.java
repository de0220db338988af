// Stands in for the app's backend: the data it keeps and the API endpoints the app calls (under /api_v2/).
package com.calterex.sysavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * In-memory data and the replies of the endpoints. Every reply is a JSON object with a "status"
 * (200 = success) and a "message"; lists are never null. Callers lock on this object.
 */
public final class Backend {
    public static final class User {
        public int id, locShare = 1;
        public String phone = "", password = "", name = "", email = "", country = "", deviceId = "", deviceType = "",
                fcmToken = "", picture = "", registered = "", lastUpdated = "";
        public long drivingUntil;
    }
    public static final class Member {
        public int userId;
        public String type, joined;
    }
    public static final class Circle {
        public int id, ownerId;
        public String name, type, code, dangerDistance, createdOn;
        public final List<Member> members = new ArrayList<>();
    }
    public static final class Place {
        public int id, userId, circleId;
        public String name = "", address = "", type;
        public double lat, lng;
    }
    public static final class Fix {
        public int userId, bat;
        public double lat, lng;
        public long time;
    }
    public static final class CheckIn {
        public int userId;
        public String title, address;
        public Fix fix;
        public long time;
    }
    public static final class DriveEvent {
        public int userId;
        public double lat, lng;
        public String mode, type;
        public long time;
    }
    public static final class Purchase {
        public String orderId, packageName, productId, purchaseTime, purchaseToken, phone, validityRange;
    }

    private static final List<String> FIXED_TYPES = List.of("home", "work", "school");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String DEFAULT_PICTURE = "default.png";

    public final List<User> users = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();
    public final List<Fix> fixes = new ArrayList<>();
    public final List<CheckIn> checkIns = new ArrayList<>();
    public final List<DriveEvent> drives = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    /** Phone -> the verification code last issued for it. */
    public final Map<String, String> codes = new HashMap<>();
    /** "user:friend:circle" -> alert_on (0/1). */
    public final Map<String, Integer> alerts = new HashMap<>();
    final Rtdb rtdb = new Rtdb();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final String uploadsUrl;
    private final Random random = new Random();
    private int userSeq, circleSeq, placeSeq;
    private List<String> path;
    private Map<String, String> form;

    Backend(String uploadsUrl) {
        this.uploadsUrl = uploadsUrl;
        uploads.put(DEFAULT_PICTURE, Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
    }

    /** Answers one API call: path segments after /api_v2/, form fields, JSON body. */
    JsonObject call(List<String> path, Map<String, String> form, JsonElement body) {
        this.path = path;
        this.form = form;
        String name = arg(0);
        if (name.equals("Location") || name.equals("purchase")) name += "/" + arg(1);
        try {
            switch (name) {
                case "register": return register();
                case "checkPhone": return checkPhone();
                case "verify_mobile": return obj("verification_code", issueCode(arg(1)), "status", 200, "message", "Verification code sent");
                case "login": return login();
                case "forgot_password": return forgotPassword();
                case "change_password": return changePassword();
                case "update_profile": return updateProfile();
                case "delete_account": return deleteAccount();
                case "circle_friends": return circleFriends();
                case "driver_list": return driverList();
                case "add_place": return addPlace(false);
                case "add_school_place": return addPlace(true);
                case "my_places": return myPlaces();
                case "remove_place": return removePlace();
                case "delete_from_school": return deleteFromSchool();
                case "hws": return hws();
                case "create_circle": return createCircle("family", "");
                case "create_school": return createCircle("school", str("danger_distance"));
                case "join_circle": return joinCircle();
                case "my_circles": return myCircles();
                case "circle_details": case "school_details": return circleDetails();
                case "leave_circle": return leaveCircle();
                case "update_usertype": return updateUserType();
                case "transpond": return transpond();
                case "check_in": return checkIn();
                case "loc_share_status": return locationStatus(user(num(arg(1))), 200, "Location sharing status");
                case "location_sharing": return locationSharing();
                case "battery_alert_settings": return batteryAlerts(num(arg(1)), num(arg(2)), 200, "Battery alert settings");
                case "set_battery_alert": return setBatteryAlert();
                case "push_chat": return pushChat();
                case "push_group_chat": return pushGroupChat();
                case "recent_chats": return recentChats();
                case "chat_rooms": return chatRooms();
                case "delete_chat": return deleteChat();
                case "Location/recentActivities": return recentActivities();
                case "weekly_drives_dev": return weeklyDrives();
                case "purchase/saveDrivePurchase": return savePurchase();
                case "batch_drive": return batchDrive(body);
                default: return result(404, "Unknown endpoint " + String.join("/", path));
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            return result(400, "Bad request: " + e.getMessage());
        }
    }

    // ---- users ------------------------------------------------------------------------------

    private JsonObject register() {
        String phone = str("phone");
        if (!validPhone(phone)) return userReply(400, "Invalid phone number", null);
        if (byPhone(phone) != null) return userReply(409, "Phone number already registered", null);
        if (!codes.containsKey(phone)) return userReply(403, "Phone number not verified", null);
        if (str("password").length() < 6) return userReply(400, "Password must be 6 characters or more", null);
        User u = new User();
        u.id = ++userSeq;
        u.phone = phone;
        u.password = str("password");
        u.name = str("name");
        u.email = str("email");
        u.country = str("country");
        u.deviceId = str("deviceId");
        u.deviceType = str("deviceType");
        u.fcmToken = str("fcmToken");
        u.registered = u.lastUpdated = now();
        savePicture(u, str("profilePicture"));
        users.add(u);
        codes.remove(phone);
        return userReply(200, "Registration successful", u);
    }

    private JsonObject checkPhone() {
        String phone = arg(1);
        if (!validPhone(phone)) return phoneReply(-1, "Invalid phone number", "", "");
        User u = byPhone(phone);
        if (u != null) return phoneReply(0, "Phone number registered", u.name, "");
        return phoneReply(1, "Verification code sent", "", issueCode(phone));
    }

    private JsonObject phoneReply(int validation, String message, String userName, String code) {
        return obj("status", 200, "validation_status", validation, "message", message,
                "user_name", userName, "verification_code", code);
    }

    private String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    private JsonObject login() {
        User u = byPhone(str("phone"));
        if (u == null) return userReply(404, "Phone number not registered", null);
        if (!u.password.equals(str("password"))) return userReply(401, "Invalid phone number or password", null);
        if (!str("fcmToken").isEmpty()) u.fcmToken = str("fcmToken");
        return userReply(200, "Login successful", u);
    }

    private JsonObject forgotPassword() {
        User u = byPhone(str("phone"));
        if (u == null) return userReply(404, "Phone number not registered", null);
        if (!codes.containsKey(u.phone)) return userReply(403, "Verify your phone number first", null);
        if (str("password").length() < 6) return userReply(400, "Password must be 6 characters or more", null);
        u.password = str("password");
        codes.remove(u.phone);
        return userReply(200, "Password reset successfully", u);
    }

    private JsonObject changePassword() {
        User u = byPhone(str("phone"));
        if (u == null) return result(404, "Phone number not registered");
        if (!u.password.equals(str("cur_pwd"))) return result(401, "Current password is incorrect");
        if (str("new_pwd").length() < 6) return result(400, "New password must be 6 characters or more");
        u.password = str("new_pwd");
        return result(200, "Password changed successfully");
    }

    private JsonObject updateProfile() {
        User u = byPhone(str("phone"));
        if (u == null) return userReply(404, "Phone number not registered", null);
        if (form.containsKey("name")) u.name = str("name");
        if (form.containsKey("email")) u.email = str("email");
        if (form.containsKey("fcmToken")) u.fcmToken = str("fcmToken");
        savePicture(u, str("profilePicture"));
        u.lastUpdated = now();
        return userReply(200, "Profile updated", u);
    }

    private void savePicture(User u, String base64) {
        if (base64.isEmpty()) return;
        byte[] bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        u.picture = "u" + u.id + "_" + uploads.size() + ".jpg";
        uploads.put(u.picture, bytes);
    }

    private JsonObject deleteAccount() {
        User u = user(num(str("user_id")));
        if (u == null) return result(404, "User not found");
        if (!u.password.equals(str("password"))) return result(401, "Incorrect password");
        for (User f : friendsOf(u)) rtdb.set(List.of("chats", directRoom(u, f)), null);
        for (Circle c : circlesOf(u.id)) leave(c, u.id);
        places.removeIf(p -> p.userId == u.id);
        fixes.removeIf(f -> f.userId == u.id);
        checkIns.removeIf(c -> c.userId == u.id);
        drives.removeIf(d -> d.userId == u.id);
        codes.remove(u.phone);
        users.remove(u);
        return result(200, "Account deleted");
    }

    // ---- friends and locations --------------------------------------------------------------

    private JsonObject circleFriends() {
        User u = user(num(arg(1)));
        int page = num(arg(2)), limit = num(arg(3));
        List<User> all = u == null ? List.of() : friendsOf(u);
        int offset = Math.max(0, (page - 1) * limit);
        List<JsonObject> items = limit < 1 ? List.of() : all.stream().skip(offset).limit(limit)
                .map(this::friendJson).collect(Collectors.toList());
        return obj("status", u == null ? 404 : 200, "message", u == null ? "User not found" : "Circle friends",
                "circleFriends", items, "currentPage", page, "limit", limit, "offset", offset,
                "profilePictureBaseUrl", uploadsUrl, "totalFriends", all.size(),
                "totalPages", limit < 1 ? 0 : (all.size() + limit - 1) / limit);
    }

    private JsonObject driverList() {
        User u = user(num(arg(1)));
        List<JsonObject> items = u == null ? List.of() : friendsOf(u).stream().map(this::friendJson).collect(Collectors.toList());
        return obj("status", u == null ? 404 : 200, "message", u == null ? "User not found" : "Drivers",
                "profilePictureBaseUrl", uploadsUrl, "circleFriends", items);
    }

    private JsonObject transpond() {
        User u = user(num(str("user_id")));
        if (u == null) return result(404, "User not found");
        Fix f = new Fix();
        f.userId = u.id;
        f.lat = dbl(str("lat"));
        f.lng = dbl(str("long"));
        f.bat = form.containsKey("bat_pct") ? num(str("bat_pct")) : 0;
        f.time = seconds();
        fixes.add(f);
        u.lastUpdated = now();
        return result(200, "Location updated");
    }

    private JsonObject checkIn() {
        User u = user(num(str("user_id")));
        if (u == null) return result(404, "User not found");
        CheckIn c = new CheckIn();
        c.userId = u.id;
        c.title = str("title");
        c.address = str("address");
        c.fix = lastFix(u.id);
        c.time = seconds();
        checkIns.add(c);
        return result(200, "Checked in successfully");
    }

    private JsonObject locationSharing() {
        User u = user(num(arg(1)));
        int status = num(arg(2));
        if (u == null || (status != 0 && status != 1)) return locationStatus(u, u == null ? 404 : 400, "Invalid request");
        u.locShare = status;
        return locationStatus(u, 200, status == 1 ? "Location sharing enabled" : "Location sharing disabled");
    }

    private JsonObject locationStatus(User u, int status, String message) {
        if (u == null) return obj("loc_share_status", 0, "status", 404, "message", "User not found");
        return obj("loc_share_status", u.locShare, "status", status, "message", message);
    }

    /** Today's check-ins and location fixes of a sharing user, newest first. */
    private JsonObject recentActivities() {
        User u = user(num(arg(2)));
        if (u == null) return obj("locationActivity", List.of(), "status", 404, "message", "User not found");
        String today = day(seconds());
        List<Object[]> entries = new ArrayList<>();
        if (u.locShare == 1) {
            for (CheckIn c : checkIns) {
                if (c.userId == u.id && c.fix != null && day(c.time).equals(today)) {
                    entries.add(new Object[]{c.time, activity(c.fix, c.title, c.address)});
                }
            }
            for (Fix f : fixes) {
                if (f.userId == u.id && day(f.time).equals(today)) entries.add(new Object[]{f.time, activity(f, "", "")});
            }
        }
        entries.sort(Comparator.comparingLong(e -> -(Long) e[0]));
        return obj("locationActivity", entries.stream().map(e -> e[1]).collect(Collectors.toList()),
                "status", 200, "message", "Recent activities");
    }

    private JsonObject activity(Fix f, String title, String address) {
        return obj("to_lat", String.valueOf(f.lat), "to_long", String.valueOf(f.lng), "to_address", address, "title", title,
                "arrival", new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(f.time * 1000)));
    }

    // ---- places -----------------------------------------------------------------------------

    /** add_place (the user's own places, circle 0) and add_school_place (a member's places in a circle). */
    private JsonObject addPlace(boolean school) {
        int userId = num(str("user_id")), circleId = school ? num(str("circle_id")) : 0;
        Circle c = circle(circleId);
        boolean known = user(userId) != null && (!school || (c != null && member(c, userId) != null));
        String type = str("place_type");
        if (!known) return placesReply(school, 404, "User or circle not found", List.of());
        if (!FIXED_TYPES.contains(type) && !type.equals("other")) return placesReply(school, 400, "Invalid place type", List.of());
        Place p = FIXED_TYPES.contains(type) ? places.stream()
                .filter(x -> x.userId == userId && x.circleId == circleId && x.type.equals(type)).findFirst().orElse(null) : null;
        if (p == null) {
            p = new Place();
            p.id = ++placeSeq;
            p.userId = userId;
            p.circleId = circleId;
            p.type = type;
            places.add(p);
        }
        p.name = str("place_name");
        p.address = str("address");
        p.lat = dbl(str("lat"));
        p.lng = dbl(str("long"));
        return placesReply(school, 200, "Place saved", placeList(userId, circleId));
    }

    private JsonObject myPlaces() {
        User u = user(num(arg(1)));
        if (u == null) return placesReply(false, 404, "User not found", List.of());
        return placesReply(false, 200, "Saved places", placeList(u.id, 0));
    }

    private JsonObject removePlace() {
        User u = user(num(str("user_id")));
        if (u == null) return placesReply(false, 404, "User not found", List.of());
        if (!u.password.equals(str("password"))) return placesReply(false, 401, "Incorrect password", placeList(u.id, 0));
        int id = num(str("place_id"));
        if (!places.removeIf(p -> p.id == id && p.userId == u.id && p.circleId == 0)) {
            return placesReply(false, 404, "Place not found", placeList(u.id, 0));
        }
        return placesReply(false, 200, "Place removed", placeList(u.id, 0));
    }

    private JsonObject deleteFromSchool() {
        User u = user(num(str("user_id")));
        Circle c = circle(num(str("circle_id")));
        int childId = num(str("child_id")), placeId = num(str("place_id"));
        if (u == null || c == null) return placesReply(true, 404, "User or circle not found", List.of());
        if (!u.password.equals(str("password"))) return placesReply(true, 401, "Incorrect password", placeList(childId, c.id));
        Member m = member(c, u.id);
        if (m == null || !m.type.equals("admin")) return placesReply(true, 403, "Only an admin can remove places", placeList(childId, c.id));
        if (!places.removeIf(p -> p.id == placeId && p.userId == childId && p.circleId == c.id)) {
            return placesReply(true, 404, "Place not found", placeList(childId, c.id));
        }
        return placesReply(true, 200, "Place removed", placeList(childId, c.id));
    }

    private JsonObject hws() {
        Circle c = circle(num(arg(1)));
        int userId = num(arg(2));
        if (c == null || member(c, userId) == null) return placesReply(true, 404, "Member not found", List.of());
        return placesReply(true, 200, "Places", placeList(userId, c.id));
    }

    /** SavedPlaceResponse (own places) or HWSResponse (circle places). */
    private JsonObject placesReply(boolean hws, int status, String message, List<JsonObject> list) {
        return obj("status", status, "message", message, hws ? "hws" : "savedPlaces", list);
    }

    /** Home, work and school (an empty slot for each one not set), then the other places. */
    private List<JsonObject> placeList(int userId, int circleId) {
        List<Place> mine = places.stream().filter(p -> p.userId == userId && p.circleId == circleId).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (String type : FIXED_TYPES) {
            Place slot = mine.stream().filter(p -> p.type.equals(type)).findFirst().orElseGet(() -> {
                Place p = new Place();
                p.userId = userId;
                p.circleId = circleId;
                p.type = type;
                return p;
            });
            out.add(placeJson(slot));
        }
        mine.stream().filter(p -> !FIXED_TYPES.contains(p.type)).forEach(p -> out.add(placeJson(p)));
        return out;
    }

    private JsonObject placeJson(Place p) {
        return obj("id", String.valueOf(p.id), "place_name", p.name, "address", p.address, "place_type", p.type);
    }

    // ---- circles ----------------------------------------------------------------------------

    private JsonObject createCircle(String type, String dangerDistance) {
        User u = user(num(str("user_id")));
        String name = str("circle_name").trim();
        if (u == null) return circlesReply(404, "User not found", null);
        if (name.isEmpty()) return circlesReply(400, "Enter a circle name", u);
        Circle c = new Circle();
        c.id = ++circleSeq;
        c.ownerId = u.id;
        c.name = name;
        c.type = type;
        c.dangerDistance = dangerDistance;
        c.createdOn = now();
        do {
            c.code = random.ints(6, 0, CODE_CHARS.length()).mapToObj(i -> String.valueOf(CODE_CHARS.charAt(i))).collect(Collectors.joining());
        } while (byCode(c.code) != null);
        circles.add(c);
        join(c, u.id, "admin");
        return circlesReply(200, "Circle created", u);
    }

    private JsonObject joinCircle() {
        User u = user(num(str("user_id")));
        Circle c = byCode(str("invitation_code").trim());
        if (u == null) return circlesReply(404, "User not found", null);
        if (c == null) return circlesReply(404, "Invalid invitation code", u);
        if (member(c, u.id) != null) return circlesReply(409, "Already a member of this circle", u);
        join(c, u.id, "member");
        return circlesReply(200, "Joined " + c.name, u);
    }

    private JsonObject myCircles() {
        User u = user(num(arg(1)));
        if (u == null) return circlesReply(404, "User not found", null);
        return circlesReply(200, circlesOf(u.id).isEmpty() ? "No circles yet" : "Circles", u);
    }

    private JsonObject circlesReply(int status, String message, User u) {
        List<JsonObject> list = u == null ? List.of() : circlesOf(u.id).stream().map(c -> circleJson(c, u)).collect(Collectors.toList());
        return obj("status", status, "message", message, "existingCircles", list);
    }

    private JsonObject circleDetails() {
        Circle c = circle(num(arg(1)));
        return detailsReply(c == null ? 404 : 200, c == null ? "Circle not found" : "Circle details", c, null);
    }

    private JsonObject detailsReply(int status, String message, Circle c, User viewer) {
        return obj("status", status, "message", message, "circleDetails", c == null ? JsonNull.INSTANCE : circleJson(c, viewer),
                "profilePictureBaseUrl", uploadsUrl);
    }

    private JsonObject leaveCircle() {
        User u = user(num(str("user_id")));
        Circle c = circle(num(str("circle_id")));
        if (u == null) return detailsReply(404, "User not found", null, null);
        if (!u.password.equals(str("password"))) return detailsReply(401, "Incorrect password", c, null);
        if (c == null || member(c, u.id) == null) return detailsReply(404, "You are not a member of this circle", c, null);
        leave(c, u.id);
        return detailsReply(200, "You left " + c.name, circles.contains(c) ? c : null, null);
    }

    private JsonObject updateUserType() {
        User owner = user(num(str("owner_id")));
        Circle c = circle(num(str("circle_id")));
        String type = str("user_type");
        if (owner == null || c == null) return detailsReply(404, "User or circle not found", c, null);
        if (!owner.password.equals(str("password"))) return detailsReply(401, "Incorrect password", c, owner);
        Member self = member(c, owner.id), target = member(c, num(str("user_id")));
        if (self == null || !self.type.equals("admin")) return detailsReply(403, "Only an admin can change roles", c, owner);
        if (target == null) return detailsReply(404, "Member not found", c, owner);
        if (!type.equals("admin") && !type.equals("member")) return detailsReply(400, "Invalid user type", c, owner);
        target.type = type;
        return detailsReply(200, "Role updated", c, owner);
    }

    private void join(Circle c, int userId, String type) {
        Member m = new Member();
        m.userId = userId;
        m.type = type;
        m.joined = now();
        c.members.add(m);
    }

    /** Removes a member with their places and alerts there; an empty circle goes, an admin-less one gets its oldest member as admin. */
    private void leave(Circle c, int userId) {
        c.members.removeIf(m -> m.userId == userId);
        places.removeIf(p -> p.circleId == c.id && p.userId == userId);
        alerts.keySet().removeIf(k -> k.endsWith(":" + c.id) && (k.startsWith(userId + ":") || k.contains(":" + userId + ":")));
        if (c.members.isEmpty()) {
            circles.remove(c);
            places.removeIf(p -> p.circleId == c.id);
            rtdb.set(List.of("chats", groupRoom(c)), null);
            return;
        }
        if (c.members.stream().noneMatch(m -> m.type.equals("admin"))) c.members.get(0).type = "admin";
        if (c.ownerId == userId) c.ownerId = c.members.stream().filter(m -> m.type.equals("admin")).findFirst().get().userId;
    }

    // ---- battery alerts ---------------------------------------------------------------------

    private JsonObject batteryAlerts(int userId, int circleId, int status, String message) {
        Circle c = circle(circleId);
        if (c == null || member(c, userId) == null) return obj("batAlertList", List.of(), "message", "Circle not found", "status", 404);
        List<JsonObject> list = new ArrayList<>();
        for (Member m : c.members) {
            User f = user(m.userId);
            if (f.id == userId) continue;
            list.add(obj("alert_on", alerts.getOrDefault(userId + ":" + f.id + ":" + c.id, 0), "name", f.name,
                    "profile_picture", pictureUrl(f), "user_id", f.id));
        }
        return obj("batAlertList", list, "message", message, "status", status);
    }

    private JsonObject setBatteryAlert() {
        int userId = num(str("user_id")), friendId = num(str("friend_id")), circleId = num(str("circle_id"));
        String status = str("status");
        Circle c = circle(circleId);
        if (c == null || member(c, userId) == null || member(c, friendId) == null || userId == friendId) {
            return batteryAlerts(userId, circleId, 404, "Member not found");
        }
        if (!status.equals("on") && !status.equals("off")) return batteryAlerts(userId, circleId, 400, "Invalid status");
        alerts.put(userId + ":" + friendId + ":" + circleId, status.equals("on") ? 1 : 0);
        return batteryAlerts(userId, circleId, 200, "Battery alert turned " + status);
    }

    // ---- chats (messages live in the realtime-database tree under chats/<room_id>) ----------

    private JsonObject pushChat() {
        User from = byPhone(str("sender")), to = byPhone(str("receiver"));
        String text = str("message").trim();
        if (from == null || to == null) return result(404, "User not found");
        if (text.isEmpty()) return result(400, "Enter message");
        JsonObject chat = chatJson(from, to.phone, to.name, text);
        chat.addProperty("seen", 0);
        rtdb.push(List.of("chats", directRoom(from, to)), chat);
        return result(200, "Message sent");
    }

    private JsonObject pushGroupChat() {
        User from = byPhone(str("sender"));
        String room = str("receiver"), text = str("message").trim();
        Circle c = circles.stream().filter(x -> groupRoom(x).equals(room)).findFirst().orElse(null);
        if (from == null || c == null) return result(404, "User or circle not found");
        if (member(c, from.id) == null) return result(403, "You are not a member of this circle");
        if (text.isEmpty()) return result(400, "Enter message");
        JsonObject chat = chatJson(from, room, c.name, text);
        chat.addProperty("seen", 0);
        for (Member m : c.members) chat.addProperty("seen_" + m.userId, m.userId == from.id ? 1 : 0);
        rtdb.push(List.of("chats", room), chat);
        return result(200, "Message sent");
    }

    private JsonObject chatJson(User from, String receiver, String receiverName, String text) {
        return obj("created_on", now(), "sender_uid", from.phone, "receiver_uid", receiver, "sender_name", from.name,
                "receiver_name", receiverName, "message", text, "sent_on", seconds(), "sender_image", pictureUrl(from));
    }

    /** Direct chats with every co-member and the chats of the user's circles, most recent first. */
    private JsonObject recentChats() {
        User u = user(num(arg(1)));
        if (u == null) {
            return obj("status", 404, "message", "User not found", "profilePictureBaseUrl", uploadsUrl, "singleChats", List.of(), "groupChats", List.of());
        }
        List<JsonObject> singles = friendsOf(u).stream().map(f -> memberJson(f, sharedCircle(u, f), u)).collect(Collectors.toList());
        List<JsonObject> groups = circlesOf(u.id).stream().map(c -> circleJson(c, u)).collect(Collectors.toList());
        singles.sort(Comparator.comparingLong(j -> -j.get("last_message_time").getAsLong()));
        groups.sort(Comparator.comparingLong(j -> -j.get("last_message_time").getAsLong()));
        return obj("status", 200, "message", "Recent chats", "profilePictureBaseUrl", uploadsUrl, "singleChats", singles, "groupChats", groups);
    }

    private JsonObject chatRooms() {
        User u = user(num(arg(1)));
        List<JsonObject> circleRooms = new ArrayList<>(), single = new ArrayList<>();
        if (u != null) {
            for (Circle c : circlesOf(u.id)) {
                circleRooms.add(obj("id", String.valueOf(c.id), "circle_name", c.name, "invitation_code", c.code));
            }
            for (User f : friendsOf(u)) single.add(obj("room_id", directRoom(u, f)));
        }
        return obj("status", u == null ? 404 : 200, "message", u == null ? "User not found" : "Chat rooms",
                "circleChatRooms", circleRooms, "individualChatRooms", single);
    }

    private JsonObject deleteChat() {
        String room = arg(1);
        boolean known = circles.stream().anyMatch(c -> groupRoom(c).equals(room))
                || users.stream().anyMatch(a -> users.stream().anyMatch(b -> a != b && directRoom(a, b).equals(room)));
        if (!known) return result(404, "Chat not found");
        rtdb.set(List.of("chats", room), null);
        return result(200, "Chat deleted");
    }

    /** The key both devices compute: the phone of the user with the higher id first. */
    private static String directRoom(User a, User b) {
        return a.id > b.id ? a.phone + "-" + b.phone : b.phone + "-" + a.phone;
    }

    private static String groupRoom(Circle c) {
        return c.id + "-" + c.code;
    }

    /** The newest message of a room, or null. */
    private JsonObject lastMessage(String room) {
        JsonElement all = rtdb.get(List.of("chats", room));
        if (!all.isJsonObject()) return null;
        JsonObject last = null;
        for (Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonObject()) last = e.getValue().getAsJsonObject();
        }
        return last;
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** Whether a message's seen flag is present and 0. */
    private static boolean unseen(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber()
                && o.get(key).getAsDouble() == 0;
    }

    // ---- drives and purchases ---------------------------------------------------------------

    /** A JSON array of drive events: [{"user_id", "lat", "long", "mode", "type", "time"}, ...]. */
    private JsonObject batchDrive(JsonElement body) {
        int count = 0;
        for (JsonElement item : body.getAsJsonArray()) {
            JsonObject d = item.getAsJsonObject();
            DriveEvent e = new DriveEvent();
            e.userId = (int) dbl(text(d, "user_id"));
            e.lat = dbl(text(d, "lat"));
            e.lng = dbl(text(d, "long"));
            e.mode = text(d, "mode");
            e.type = text(d, "type");
            e.time = (long) dbl(text(d, "time"));
            if (user(e.userId) != null && (e.mode.equals("start") || e.mode.equals("end"))) {
                drives.add(e);
                count++;
            }
        }
        return result(200, count + " drive events saved");
    }

    /** The last seven days' trips (each start with the next end), grouped by day, newest first. */
    private JsonObject weeklyDrives() {
        User u = user(num(arg(1)));
        if (u == null) return obj("status", 404, "message", "User not found", "userDetails", userJson(new User()), "recentDrives", List.of());
        List<DriveEvent> events = drives.stream().filter(d -> d.userId == u.id).sorted(Comparator.comparingLong(d -> d.time)).collect(Collectors.toList());
        List<DriveEvent[]> trips = new ArrayList<>();
        DriveEvent start = null;
        for (DriveEvent e : events) {
            if (e.mode.equals("start")) start = e;
            else if (start != null) {
                if (start.time >= seconds() - 7 * 86400) trips.add(0, new DriveEvent[]{start, e});
                start = null;
            }
        }
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (DriveEvent[] t : trips) {
            String title = new SimpleDateFormat("EEEE, d MMM yyyy", Locale.US).format(new Date(t[0].time * 1000));
            days.computeIfAbsent(title, k -> new ArrayList<>()).add(tripJson(t[0], t[1]));
        }
        List<JsonObject> containers = new ArrayList<>();
        days.forEach((title, list) -> containers.add(obj("title", title, "trips", list)));
        return obj("status", 200, "message", "Recent drives", "userDetails", userJson(u), "recentDrives", containers);
    }

    private JsonObject tripJson(DriveEvent s, DriveEvent e) {
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{s.lat, s.lng});
        fixes.stream().filter(f -> f.userId == s.userId && f.time >= s.time && f.time <= e.time).forEach(f -> points.add(new double[]{f.lat, f.lng}));
        points.add(new double[]{e.lat, e.lng});
        double miles = 0;
        for (int i = 1; i < points.size(); i++) miles += haversineMiles(points.get(i - 1), points.get(i));
        return obj("distance_in_mi", Math.round(miles * 10) / 10.0, "start_time", String.valueOf(s.time),
                "end_time", String.valueOf(e.time), "duration_in_minutes", (e.time - s.time) / 60,
                "start_lat", String.valueOf(s.lat), "start_long", String.valueOf(s.lng),
                "end_lat", String.valueOf(e.lat), "end_long", String.valueOf(e.lng), "drive_lat_longs", points.stream().map(p -> obj("lat", p[0], "long", p[1])).collect(Collectors.toList()));
    }

    private static double haversineMiles(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    /** Records a purchase once (by order id or token) and opens the driving package for its validity range. */
    private JsonObject savePurchase() {
        User u = byPhone(str("phoneNumber"));
        if (u == null) return result(404, "Phone number not registered");
        if (purchases.stream().anyMatch(p -> p.orderId.equals(str("orderId")) || p.purchaseToken.equals(str("purchaseToken")))) {
            return result(200, "Purchase already recorded");
        }
        Purchase p = new Purchase();
        p.orderId = str("orderId");
        p.packageName = str("packageName");
        p.productId = str("productId");
        p.purchaseTime = str("purchaseTime");
        p.purchaseToken = str("purchaseToken");
        p.phone = u.phone;
        p.validityRange = str("validityRange");
        purchases.add(p);
        Matcher m = Pattern.compile("(\\d+)\\s*(minute|hour|day)").matcher(p.validityRange);
        long unit = !m.find() ? 0 : m.group(2).equals("minute") ? 60_000L : m.group(2).equals("hour") ? 3_600_000L : 86_400_000L;
        u.drivingUntil = unit == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit;
        return result(200, "Purchase saved");
    }

    // ---- shapes -----------------------------------------------------------------------------

    private JsonObject userJson(User u) {
        return obj("id", u.id, "email", u.email, "name", u.name, "phone", u.phone, "profile_picture", pictureUrl(u),
                "fcm_token", u.fcmToken, "circle_count", circlesOf(u.id).size(),
                "driving_package", u.drivingUntil > System.currentTimeMillis() ? 1 : 0);
    }

    private JsonObject userReply(int status, String message, User u) {
        return obj("status", status, "message", message, "error", status == 200 ? "" : message, "userDetails", userJson(u == null ? new User() : u));
    }

    /** SuccessResponse. */
    private static JsonObject result(int status, String message) {
        return obj("status", status, "message", message, "error", status == 200 ? "" : message);
    }

    /** Member u of circle c; with a viewer, also their direct chat with the viewer. */
    private JsonObject memberJson(User u, Circle c, User viewer) {
        Member m = c == null ? null : member(c, u.id);
        String room = viewer == null || viewer == u ? "" : directRoom(viewer, u);
        JsonObject last = room.isEmpty() ? null : lastMessage(room);
        return obj("circle_id", c == null ? "" : String.valueOf(c.id), "country", u.country, "device_id", u.deviceId,
                "device_type", u.deviceType, "email", u.email, "id", u.id, "joined_on", m == null ? "" : m.joined,
                "last_updated", u.lastUpdated, "name", u.name, "phone", u.phone, "profile_picture", pictureFile(u),
                "registration_date", u.registered, "user_type", m == null ? "" : m.type, "user_id", u.id, "room_id", room,
                "last_message_text", text(last, "message"), "last_message_time", last == null ? 0 : last.get("sent_on").getAsLong(),
                "is_new_message_available", viewer != null && text(last, "receiver_uid").equals(viewer.phone) && unseen(last, "seen"));
    }

    /** Circle c as the viewer sees it (its role, unread flag); without a viewer, as its owner does. */
    private JsonObject circleJson(Circle c, User viewer) {
        List<JsonObject> all = new ArrayList<>(), parents = new ArrayList<>(), children = new ArrayList<>();
        for (Member m : c.members) {
            JsonObject j = memberJson(user(m.userId), c, viewer);
            all.add(j);
            (m.type.equals("admin") ? parents : children).add(j);
        }
        Member self = member(c, viewer == null ? c.ownerId : viewer.id);
        JsonObject last = lastMessage(groupRoom(c));
        return obj("circle_name", c.name, "created_on", c.createdOn, "id", c.id, "invitation_code", c.code,
                "memberList", all, "numberOfMembers", all.size(), "user_id", c.ownerId,
                "user_type", self == null ? "member" : self.type, "danger_distance", c.dangerDistance,
                "parentCount", parents.size(), "parents", parents, "childCount", children.size(), "children", children,
                "circle_type", c.type, "last_message_text", text(last, "message"),
                "last_message_time", last == null ? 0 : last.get("sent_on").getAsLong(),
                "sender_image", text(last, "sender_image"), "room_id", groupRoom(c),
                "hasNewMeassageAvailable", viewer != null && unseen(last, "seen_" + viewer.id));
    }

    /** Friend f: position and battery only while f shares location. */
    private JsonObject friendJson(User f) {
        Fix last = lastFix(f.id);
        boolean shared = f.locShare == 1 && last != null;
        return obj("user_id", f.id, "name", f.name, "phone", f.phone, "profile_picture", pictureFile(f),
                "lat", shared ? String.valueOf(last.lat) : "NOT_SHARED", "long", shared ? String.valueOf(last.lng) : "NOT_SHARED",
                "address", "", "bat_pct", last == null ? 0 : last.bat);
    }

    private String pictureUrl(User u) {
        return uploadsUrl + pictureFile(u);
    }

    private static String pictureFile(User u) {
        return u.picture.isEmpty() ? DEFAULT_PICTURE : u.picture;
    }

    // ---- lookups ----------------------------------------------------------------------------

    User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    User byPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    Circle circle(int id) {
        return circles.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private Circle byCode(String code) {
        return circles.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static Member member(Circle c, int userId) {
        return c.members.stream().filter(m -> m.userId == userId).findFirst().orElse(null);
    }

    List<Circle> circlesOf(int userId) {
        return circles.stream().filter(c -> member(c, userId) != null).collect(Collectors.toList());
    }

    /** The other members of u's circles, by name then id. */
    private List<User> friendsOf(User u) {
        return users.stream().filter(f -> f != u && sharedCircle(u, f) != null)
                .sorted(Comparator.comparing((User f) -> f.name).thenComparingInt(f -> f.id)).collect(Collectors.toList());
    }

    private Circle sharedCircle(User a, User b) {
        return circlesOf(a.id).stream().filter(c -> member(c, b.id) != null).findFirst().orElse(null);
    }

    private Fix lastFix(int userId) {
        Fix last = null;
        for (Fix f : fixes) if (f.userId == userId) last = f;
        return last;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private String arg(int i) {
        return i < path.size() ? path.get(i) : "";
    }

    private String str(String key) {
        return form.getOrDefault(key, "");
    }

    private static int num(String s) {
        return Integer.parseInt(s.trim());
    }

    private static double dbl(String s) {
        return Double.parseDouble(s.trim());
    }

    private static boolean validPhone(String phone) {
        return phone.matches("\\d{7,15}");
    }

    private static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
