// Stand-in server for the app's backends: the work behind each endpoint key (user, insurants,
// contracts, consents, onboarding, inbox, forms, support id, service guide, push, menus, travel,
// bill submission, back training, texts), with state in memory over the seed data.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import stubs.server.StubServer.HttpError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

final class Backends {

    private final StubServer server;
    private final JsonObject seed;
    private final Map<String, Boolean> inboxEnabled = new ConcurrentHashMap<>();
    private final Map<String, String> documentsRead = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> consentAnswers = new ConcurrentHashMap<>();
    private final Map<String, Integer> featureOnboardingConfirmed = new ConcurrentHashMap<>();
    private final Map<String, Boolean> topicStates = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pushDevices = new ConcurrentHashMap<>();
    private final Map<String, Submission> submissions = new ConcurrentHashMap<>();
    /** Every accepted form post (contact, feedback, emergency contact, back training log), in order. */
    final List<JsonObject> posts = new CopyOnWriteArrayList<>();

    private static final class Submission {
        final String id, accountId, partnerId;
        final JsonObject created;
        final Map<String, String> files = new LinkedHashMap<>();
        boolean submitted;

        Submission(String id, String accountId, String partnerId, JsonObject created) {
            this.id = id;
            this.accountId = accountId;
            this.partnerId = partnerId;
            this.created = created;
        }
    }

    Backends(StubServer server) {
        this.server = server;
        this.seed = server.seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            inboxEnabled.put(u.get("accountId").getAsString(), u.has("inboxEnabled") && u.get("inboxEnabled").getAsBoolean());
        }
    }

    void register(StubServer s) {
        s.route("GET", "/user", "userdata", r -> Res.json(user(r).get("profile")));
        s.route("GET", "/insurants", "insurants", this::insurants);
        s.route("GET", "/contracts", "contracts", this::contracts);
        s.route("GET", "/consents", "consents", this::consents);
        s.route("POST", "/consents", "consents", this::updateConsents);
        s.route("GET", "/texts/consents/([^/]+)/(abstract|content)", null, this::consentText);
        s.route("GET", "/onboarding", "onboarding", this::onboarding);
        s.route("GET", "/feature-onboarding", "feature_onboarding", this::featureOnboarding);
        s.route("POST", "/feature-onboarding/status", "feature_onboarding_status", this::featureOnboardingStatus);
        s.route("GET", "/service-guide", "service_guide", this::serviceGuide);
        s.route("GET", "/texts/(imprint|bill_submit_barmer_terms)", null,
            r -> Res.text("text/html", seed.getAsJsonObject("texts").get(r.param(0)).getAsString()));
        s.route("GET", "/support-id", null, this::supportIdentifier);
        s.route("POST", "/push/device/([^/]+)/user/([^/]+)", "notifications_post_deviceid_and_userid", this::pushRegister);
        s.route("GET", "/push/device/([^/]+)/status", null, this::pushStatus);
        s.route("DELETE", "/push/device/([^/]+)", null, this::pushUnregister);
        s.route("GET", "/push/topics", "notifications_topics", this::topics);
        s.route("POST", "/push/topics/([^/]+)/state", "notifications_topics", this::topicState);
        for (String menu : seed.getAsJsonObject("menus").keySet()) {
            s.route("GET", "/menus/(" + menu + ")", menu, this::menu);
        }
        s.route("POST", "/travel/emergency-contact", "travel_emergency_contact",
            r -> form(r, "emergency_contact", new String[]{"name", "subject", "message", "email", "phonenumber"}, new String[]{"message"}));
        s.route("GET", "/travel/countries", null, r -> Res.json(seed.get("countries")));
        s.route("GET", "/travel/diseases", null, r -> Res.json(seed.get("diseases")));
        s.route("GET", "/travel/flags", null, this::flags);
        s.route("POST", "/feedback", "feedback", r -> form(r, "feedback", new String[]{"message"}, new String[]{"message"}));
        s.route("POST", "/contact", "contact", r -> form(r, "contact", new String[]{"message", "name"}, new String[]{"message", "name"}));
        s.route("GET", "/inbox/status", "inbox_status", this::inboxStatus);
        s.route("PUT", "/inbox/status", "inbox_status", this::enableInbox);
        s.route("GET", "/inbox/documents", "inbox_service_accountings", this::inboxDocuments);
        s.route("GET", "/inbox/document/([^/]+)", "inbox_document", this::inboxDocument);
        s.route("POST", "/inbox/document/([^/]+)", "inbox_document", this::markRead);
        s.route("GET", "/faq", null, this::faq);
        s.route("POST", "/submissions", "invoice_submission_create", this::createSubmission);
        s.route("POST", "/submissions/([^/]+)/files", "invoice_submission_add_file", this::addFile);
        s.route("PUT", "/uploads/([^/]+)/([^/]+)", null, this::upload);
        s.route("GET", "/submissions/([^/]+)", "invoice_submission_details", r -> Res.json(details(submission(r))));
        s.route("POST", "/submissions/([^/]+)/submit", "invoice_submission_submit", this::submit);
        s.route("PUT", "/back-training/subscriptions/(initial|renew)", "back_training_init", this::backTrainingLog);
        s.route("GET", "/back-training/appinfo", null, this::backTrainingApps);
        s.route("GET", "/pages/([a-z_]+)", null, this::page);
    }

    private JsonObject user(Req r) {
        return server.signIn.user(r.token.accountId());
    }

    /** The account's own partner id and those of its insurants. */
    private List<String> household(Req r) {
        JsonObject user = user(r);
        List<String> ids = new ArrayList<>(List.of(user.get("partnerId").getAsString()));
        user.getAsJsonArray("insurants").forEach(i -> ids.add(i.getAsJsonObject().get("partnerId").getAsString()));
        return ids;
    }

    private boolean ownToken(Req r) {
        return r.token.partnerId().equals(user(r).get("partnerId").getAsString());
    }

    private Res insurants(Req r) {
        JsonObject user = user(r);
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject holder = new JsonObject();
        holder.add("partnerId", user.get("partnerId"));
        holder.add("firstName", profile.get("firstName"));
        holder.add("lastName", profile.get("lastName"));
        holder.addProperty("permissionType", "authorized");
        holder.addProperty("initial", profile.get("firstName").getAsString().substring(0, 1) + profile.get("lastName").getAsString().substring(0, 1));
        holder.addProperty("olderThanSixteen", true);
        JsonArray insurants = new JsonArray();
        String context = r.query.get("context");
        for (JsonElement element : user.getAsJsonArray("insurants")) {
            JsonObject insurant = element.getAsJsonObject();
            // Within a service context only insurants the holder may act for are listed.
            if (context != null && insurant.has("permissionType") && "not_authorized".equals(insurant.get("permissionType").getAsString())) continue;
            insurants.add(insurant);
        }
        JsonObject body = new JsonObject();
        body.add("policyHolder", holder);
        body.add("insurants", insurants);
        return Res.json(body);
    }

    private Res contracts(Req r) {
        List<String> visible = ownToken(r) ? household(r) : List.of(r.token.partnerId());
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("contracts")) {
            if (visible.contains(element.getAsJsonObject().get("partnerId").getAsString())) result.add(absolute(element.deepCopy(), r));
        }
        return Res.json(result);
    }

    private Res consents(Req r) {
        String context = StubServer.required(r.query, "consentContext");
        StubServer.required(r.query, "applicationVersion");
        JsonArray consents = new JsonArray();
        for (JsonObject consent : consentsFor(context)) consents.add(consentDto(r, consent, false));
        JsonObject body = new JsonObject();
        body.add("consents", consents);
        return Res.json(body);
    }

    private List<JsonObject> consentsFor(String context) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("consents")) {
            if (StubServer.strings(element.getAsJsonObject().getAsJsonArray("contexts")).contains(context)) result.add(element.getAsJsonObject());
        }
        return result;
    }

    private JsonObject consentDto(Req r, JsonObject consent, boolean onboarding) {
        String id = consent.get("identifier").getAsString();
        String version = consent.get("version").getAsString();
        JsonObject answer = consentAnswers.get(r.token.accountId() + "/" + id);
        boolean current = answer != null && answer.get("version").getAsString().equals(version);
        JsonObject dto = new JsonObject();
        dto.addProperty("identifier", id);
        dto.addProperty("version", version);
        dto.addProperty("confirmationDue", !current);
        dto.addProperty("confirmed", current && answer.get("confirmed").getAsBoolean());
        dto.add("title", consent.get("title"));
        dto.addProperty("contentRef", r.url("/texts/consents/" + id + "/content"));
        dto.addProperty("abstractRef", r.url("/texts/consents/" + id + "/abstract"));
        for (String field : new String[]{"editable", "required", "defaultValue"}) dto.add(field, consent.get(field));
        dto.add("icon", consent.has("icon") ? consent.get("icon") : JsonNull.INSTANCE);
        if (onboarding) {
            dto.add("acceptText", consent.get("acceptText"));
            dto.add("declineText", consent.get("declineText"));
        } else {
            dto.add("changeButtonText", consent.has("changeButtonText") ? consent.get("changeButtonText") : JsonNull.INSTANCE);
        }
        return dto;
    }

    private Res updateConsents(Req r) {
        String context = StubServer.required(r.query, "consentContext");
        JsonElement list = r.json().get("userConsents");
        if (list == null || !list.isJsonArray()) throw new HttpError(400, "missing userConsents");
        Map<String, JsonObject> known = new LinkedHashMap<>();
        consentsFor(context).forEach(c -> known.put(c.get("identifier").getAsString(), c));
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject update = element.getAsJsonObject();
            JsonObject consent = known.get(string(update, "identifier"));
            if (consent == null) throw new HttpError(404, "unknown consent " + string(update, "identifier"));
            if (!consent.get("version").getAsString().equals(string(update, "version"))) throw new HttpError(409, "outdated consent version");
            if (!update.has("confirmed")) throw new HttpError(400, "missing confirmed");
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject update = element.getAsJsonObject();
            consentAnswers.put(r.token.accountId() + "/" + string(update, "identifier"), update.deepCopy());
        }
        return Res.empty(204);
    }

    private Res consentText(Req r) {
        for (JsonElement element : seed.getAsJsonArray("consents")) {
            JsonObject consent = element.getAsJsonObject();
            if (consent.get("identifier").getAsString().equals(r.param(0))) return Res.text("text/html", consent.get(r.param(1)).getAsString());
        }
        throw new HttpError(404, "unknown consent");
    }

    /** Slides for a signed-in user: a consent slide while any app-start consent awaits an answer. */
    private Res onboarding(Req r) {
        StubServer.required(r.query, "currentVersion");
        StubServer.required(r.query, "osName");
        JsonArray due = new JsonArray();
        for (JsonObject consent : consentsFor("APP_START")) {
            JsonObject dto = consentDto(r, consent, true);
            if (dto.get("confirmationDue").getAsBoolean()) due.add(dto);
        }
        // one slide per consent due: the app shows the first consent of a slide
        JsonArray slides = new JsonArray();
        for (JsonElement consent : due) {
            JsonObject slide = seed.getAsJsonObject("onboardingConsentSlide").deepCopy();
            slide.addProperty("type", "consent");
            JsonArray consents = new JsonArray();
            consents.add(consent);
            slide.add("consents", consents);
            slides.add(slide);
        }
        JsonObject body = new JsonObject();
        body.add("slides", slides);
        return Res.json(body);
    }

    private Res featureOnboarding(Req r) {
        String version = StubServer.required(r.query, "currentVersion");
        JsonArray screens = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("featureOnboarding")) {
            JsonObject screen = absolute(element.deepCopy(), r).getAsJsonObject();
            if (StubServer.compareVersions(version, screen.remove("minAppVersion").getAsString()) < 0) continue;
            Integer seen = featureOnboardingConfirmed.get(r.token.accountId() + "/" + screen.get("identifier").getAsString());
            screen.addProperty("shouldShow", seen == null || seen < screen.get("version").getAsInt());
            screens.add(screen);
        }
        JsonObject body = new JsonObject();
        body.add("screens", screens);
        return Res.json(body);
    }

    private Res featureOnboardingStatus(Req r) {
        JsonObject status = r.json();
        String identifier = string(status, "identifier");
        if (!status.has("version") || !status.has("confirmed")) throw new HttpError(400, "version and confirmed are required");
        boolean known = false;
        for (JsonElement screen : seed.getAsJsonArray("featureOnboarding")) {
            known |= screen.getAsJsonObject().get("identifier").getAsString().equals(identifier);
        }
        if (!known) throw new HttpError(404, "unknown screen " + identifier);
        if (status.get("confirmed").getAsBoolean()) {
            featureOnboardingConfirmed.put(r.token.accountId() + "/" + identifier, status.get("version").getAsInt());
        }
        return Res.empty(204);
    }

    private Res serviceGuide(Req r) {
        JsonElement categories = seed.getAsJsonObject("serviceGuide").get(r.token.partnerId());
        JsonObject body = new JsonObject();
        body.addProperty("loginPaId", Integer.parseInt(user(r).get("partnerId").getAsString()));
        body.addProperty("dataPaId", Integer.parseInt(r.token.partnerId()));
        body.addProperty("missingInformation", categories == null || categories.getAsJsonArray().isEmpty());
        body.add("categories", categories == null ? new JsonArray() : categories);
        return Res.json(body);
    }

    private static void requireApiKey(Req r) {
        String key = r.header("x-api-key");
        if (key == null || key.isBlank()) throw new HttpError(403, "missing x-api-key");
    }

    private Res supportIdentifier(Req r) {
        requireApiKey(r);
        JsonObject body = new JsonObject();
        body.addProperty("id", UUID.randomUUID().toString());
        return Res.json(body);
    }

    private Res pushRegister(Req r) {
        requireApiKey(r);
        if (!r.param(1).equals(user(r).get("personId").getAsString())) throw new HttpError(403, "person mismatch");
        JsonObject body = r.json();
        string(body, "token");
        JsonObject device = new JsonObject();
        device.add("token", body.get("token"));
        device.addProperty("platform", body.has("platform") ? body.get("platform").getAsString() : "GCM");
        device.addProperty("is_enabled", true);
        device.addProperty("personId", r.param(1));
        device.add("topics", body.has("topics") ? body.get("topics") : new JsonArray());
        pushDevices.put(r.param(0), device);
        return Res.empty(201);
    }

    private Res pushStatus(Req r) {
        requireApiKey(r);
        JsonObject device = pushDevices.get(r.param(0));
        if (device == null) throw new HttpError(404, "device not registered");
        JsonObject body = new JsonObject();
        for (String field : new String[]{"token", "platform", "is_enabled"}) body.add(field, device.get(field));
        return Res.json(body);
    }

    private Res pushUnregister(Req r) {
        requireApiKey(r);
        JsonObject device = pushDevices.get(r.param(0));
        if (device == null) throw new HttpError(404, "device not registered");
        if (!device.get("token").getAsString().equals(string(r.json(), "token"))) throw new HttpError(409, "token mismatch");
        pushDevices.remove(r.param(0));
        return Res.empty(204);
    }

    private Res topics(Req r) {
        String scope = r.query.get("businessScope");
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject().deepCopy();
            if (scope != null && !scope.equals(topic.get("businessScope").getAsString())) continue;
            Boolean state = topicStates.get(user(r).get("personId").getAsString() + "/" + topic.get("topicId").getAsString());
            topic.addProperty("isEnabled", state != null ? state : topic.get("isDefaultState").getAsBoolean());
            result.add(topic);
        }
        return Res.json(result);
    }

    private Res topicState(Req r) {
        boolean known = false;
        for (JsonElement topic : seed.getAsJsonArray("topics")) {
            known |= topic.getAsJsonObject().get("topicId").getAsString().equals(r.param(0));
        }
        if (!known) throw new HttpError(404, "unknown topic");
        JsonElement enabled = r.json().get("isEnabled");
        if (enabled == null || !enabled.isJsonPrimitive()) throw new HttpError(400, "missing isEnabled");
        topicStates.put(user(r).get("personId").getAsString() + "/" + r.param(0), enabled.getAsBoolean());
        return Res.empty(204);
    }

    /** A menu for the caller's device type: entries naming other deviceTypes are left out. */
    private Res menu(Req r) {
        String deviceType = StubServer.required(r.query, "deviceType");
        JsonObject menu = absolute(seed.getAsJsonObject("menus").get(r.param(0)).deepCopy(), r).getAsJsonObject();
        for (String list : new String[]{"tiles", "items"}) {
            if (!menu.has(list)) continue;
            JsonArray kept = new JsonArray();
            for (JsonElement entry : menu.getAsJsonArray(list)) {
                JsonArray types = entry.getAsJsonObject().getAsJsonArray("deviceTypes");
                if (types == null || StubServer.strings(types).contains(deviceType)) kept.add(entry);
            }
            menu.add(list, kept);
        }
        return Res.json(menu);
    }

    /** Stores a form post after checking that the DTO's fields are there and the required ones are filled. */
    private Res form(Req r, String kind, String[] present, String[] filled) {
        JsonObject body = r.json();
        for (String field : present) {
            if (!body.has(field) || body.get(field).isJsonNull()) throw new HttpError(400, "missing " + field);
        }
        for (String field : filled) {
            if (body.get(field).getAsString().isBlank()) throw new HttpError(400, field + " is empty");
        }
        JsonObject post = body.deepCopy();
        post.addProperty("kind", kind);
        post.addProperty("accountId", r.token.accountId());
        posts.add(post);
        return Res.empty(201);
    }

    /** A zip of one PNG per country flag, sized for the density and type (overview or detail). */
    private Res flags(Req r) throws IOException {
        int density = Integer.parseInt(StubServer.required(r.query, "density"));
        String type = StubServer.required(r.query, "type");
        int base = switch (type) {
            case "overview" -> 24;
            case "detail" -> 96;
            default -> throw new HttpError(400, "unknown type " + type);
        };
        int width = Math.max(1, base * Math.max(1, density)), height = width * 2 / 3;
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            for (JsonElement element : seed.getAsJsonArray("countries")) {
                String flag = string(element.getAsJsonObject(), "flag");
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((flag.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
                for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
                zip.putNextEntry(new ZipEntry(flag + ".png"));
                ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
        }
        return Res.bytes("application/zip", zipBytes.toByteArray());
    }

    private Res inboxStatus(Req r) {
        JsonObject body = new JsonObject();
        body.addProperty("isEnabled", inboxEnabled.getOrDefault(r.token.accountId(), false));
        return Res.json(body);
    }

    /** Turning the inbox on needs an e-mail address in the account's data (422 otherwise). */
    private Res enableInbox(Req r) {
        JsonElement enabled = r.json().get("isEnabled");
        if (enabled == null || !enabled.isJsonPrimitive()) throw new HttpError(400, "missing isEnabled");
        JsonObject profile = user(r).getAsJsonObject("profile");
        if (enabled.getAsBoolean() && (!profile.has("email") || profile.get("email").getAsString().isBlank())) {
            throw new HttpError(422, "account information missing");
        }
        inboxEnabled.put(r.token.accountId(), enabled.getAsBoolean());
        return Res.empty(204);
    }

    private List<JsonObject> documents(Req r) {
        List<JsonObject> result = new ArrayList<>();
        if (!inboxEnabled.getOrDefault(r.token.accountId(), false)) return result;
        for (JsonElement element : seed.getAsJsonArray("documents")) {
            if (element.getAsJsonObject().get("partnerId").getAsString().equals(r.token.partnerId())) result.add(element.getAsJsonObject());
        }
        return result;
    }

    private JsonObject document(Req r) {
        for (JsonObject document : documents(r)) {
            if (document.get("documentId").getAsString().equals(r.param(0))) return document;
        }
        throw new HttpError(404, "unknown document");
    }

    private Res inboxDocuments(Req r) {
        JsonArray result = new JsonArray();
        for (JsonObject document : documents(r)) {
            JsonObject dto = new JsonObject();
            for (String field : new String[]{"subject", "dateReceived", "documentId", "contractNumber"}) dto.add(field, document.get(field));
            String read = documentsRead.get(document.get("documentId").getAsString());
            dto.add("dateRead", read == null ? JsonNull.INSTANCE : new JsonPrimitive(read));
            result.add(dto);
        }
        return Res.json(result);
    }

    private Res inboxDocument(Req r) {
        JsonObject document = document(r);
        return Res.bytes("application/pdf", pdf(document.get("subject").getAsString(), document.get("text").getAsString()));
    }

    private Res markRead(Req r) {
        String id = document(r).get("documentId").getAsString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        documentsRead.putIfAbsent(id, format.format(new Date()));
        return Res.empty(204);
    }

    /** A one-page PDF showing the title and the text, one line each. */
    static byte[] pdf(String title, String text) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 780 Td (").append(pdfText(title)).append(") Tj /F1 11 Tf");
        for (String line : text.split("\n")) content.append(" 0 -22 Td (").append(pdfText(line)).append(") Tj");
        content.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') out.append('\\');
            out.append(c < 256 ? c : '?');
        }
        return out.toString();
    }

    /** FAQ groups for the app version: items newer than it are left out. */
    private Res faq(Req r) {
        String version = StubServer.required(r.query, "version");
        JsonArray groups = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("faq")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement item : group.getAsJsonArray("items")) {
                JsonElement min = item.getAsJsonObject().get("minAppVersion");
                if (min == null || StubServer.compareVersions(version, min.getAsString()) >= 0) items.add(item);
            }
            group.add("items", items);
            if (!items.isEmpty()) groups.add(group);
        }
        return Res.json(groups);
    }

    private Res createSubmission(Req r) {
        JsonObject body = r.json();
        string(body, "title");
        String insuranceNumber = string(body, "insuranceNumber");
        // The contracts that contracts() lists to the same sign-in.
        List<String> visible = ownToken(r) ? household(r) : List.of(r.token.partnerId());
        boolean known = false;
        for (JsonElement contract : seed.getAsJsonArray("contracts")) {
            JsonObject c = contract.getAsJsonObject();
            known |= c.get("insuranceNumber").getAsString().equals(insuranceNumber) && visible.contains(c.get("partnerId").getAsString());
        }
        if (!known) throw new HttpError(422, "no contract " + insuranceNumber + " for this partner");
        JsonElement partner = body.get("cooperationPartner");
        if (partner != null && !partner.isJsonNull()) {
            JsonObject p = partner.getAsJsonObject();
            string(p, "name");
            if (!p.has("termsConfirmed")) throw new HttpError(422, "partner terms not answered");
        }
        String id = UUID.randomUUID().toString();
        submissions.put(id, new Submission(id, r.token.accountId(), r.token.partnerId(), body.deepCopy()));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return Res.json(201, answer);
    }

    private Submission submission(Req r) {
        Submission submission = submissions.get(r.param(0));
        if (submission == null || !submission.accountId.equals(r.token.accountId()) || !submission.partnerId.equals(r.token.partnerId())) {
            throw new HttpError(404, "unknown submission");
        }
        return submission;
    }

    private Res addFile(Req r) {
        Submission submission = submission(r);
        JsonElement codes = r.json().get("codes");
        if (codes != null && !codes.isJsonNull()) {
            for (JsonElement code : codes.getAsJsonArray()) {
                string(code.getAsJsonObject(), "type");
                string(code.getAsJsonObject(), "data");
            }
        }
        String fileId = UUID.randomUUID().toString();
        synchronized (submission) {
            if (submission.submitted) throw new HttpError(409, "already submitted");
            submission.files.put(fileId, "PENDING");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", fileId);
        answer.addProperty("uploadUrl", r.url("/uploads/" + submission.id + "/" + fileId));
        return Res.json(201, answer);
    }

    /** PUT of one page: an image body is accepted, anything else is refused as an unsupported type. */
    private Res upload(Req r) {
        Submission submission = submissions.get(r.param(0));
        if (submission == null || !submission.files.containsKey(r.param(1))) throw new HttpError(404, "unknown upload");
        String type = r.header("Content-Type");
        String status = r.body.length == 0 ? "ERROR" : type != null && type.startsWith("image/") ? "SUCCESSFUL" : "UNSUPPORTED_MEDIA_TYPE";
        synchronized (submission) {
            if (submission.submitted) throw new HttpError(409, "already submitted");
            submission.files.put(r.param(1), status);
        }
        return Res.empty(200);
    }

    private static JsonObject details(Submission submission) {
        synchronized (submission) {
            JsonObject body = new JsonObject();
            body.addProperty("id", submission.id);
            body.add("title", submission.created.get("title"));
            body.add("insuranceNumber", submission.created.get("insuranceNumber"));
            if (submission.created.has("cooperationPartner")) body.add("cooperationPartner", submission.created.get("cooperationPartner"));
            body.addProperty("fileProcessingState", processingState(submission));
            body.addProperty("submitted", submission.submitted);
            JsonArray files = new JsonArray();
            submission.files.forEach((id, status) -> {
                JsonObject file = new JsonObject();
                file.addProperty("id", id);
                file.addProperty("status", status);
                files.add(file);
            });
            body.add("files", files);
            return body;
        }
    }

    private static String processingState(Submission submission) {
        if (submission.files.isEmpty()) return "EMPTY";
        if (submission.files.containsValue("PENDING")) return "PENDING";
        return submission.files.values().stream().allMatch("SUCCESSFUL"::equals) ? "SUCCESSFUL" : "ERROR";
    }

    private Res submit(Req r) {
        Submission submission = submission(r);
        synchronized (submission) {
            if (submission.submitted) throw new HttpError(409, "already submitted");
            if (!processingState(submission).equals("SUCCESSFUL")) throw new HttpError(409, "files are not processed");
            submission.submitted = true;
        }
        return Res.empty(204);
    }

    private Res backTrainingLog(Req r) {
        JsonObject post = r.json().deepCopy();
        post.addProperty("kind", "back_training_" + r.param(0));
        post.addProperty("accountId", r.token.accountId());
        posts.add(post);
        return Res.empty(204);
    }

    private Res backTrainingApps(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("backTrainingApps")) {
            JsonObject app = element.getAsJsonObject();
            boolean matches = true;
            for (String param : new String[]{"region", "app", "platform"}) {
                matches &= app.get(param).getAsString().equals(StubServer.required(r.query, param));
            }
            if (!matches) continue;
            JsonObject dto = new JsonObject();
            dto.add("app_id", app.get("app_id"));
            dto.add("url", app.get("url"));
            result.add(dto);
        }
        return Res.json(result);
    }

    /** A profile or self-service page: its title, and a link back to redirect_uri when one is given. */
    private Res page(Req r) {
        JsonElement title = seed.getAsJsonObject("pages").get(r.param(0));
        if (title == null) throw new HttpError(404, "unknown page");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
            .append(escape(title.getAsString())).append("</title></head><body><h1>").append(escape(title.getAsString())).append("</h1>");
        String back = r.query.get("redirect_uri");
        if (back != null) {
            html.append("<a href=\"").append(escape(back)).append("\">").append(escape(r.query.getOrDefault("x-forwardtext", back))).append("</a>");
        }
        return Res.text("text/html", html.append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Seed links written as server paths ("/...") become full URLs on this server. */
    private static JsonElement absolute(JsonElement element, Req r) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")
                    && (entry.getKey().endsWith("Ref") || entry.getKey().endsWith("Link") || entry.getKey().endsWith("Url") || entry.getKey().equals("content"))) {
                    entry.setValue(new JsonPrimitive(r.url(value.getAsString())));
                } else {
                    absolute(value, r);
                }
            }
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> absolute(item, r));
        }
        return element;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive() || value.getAsString().isBlank()) {
            throw new HttpError(400, "missing " + name);
        }
        return value.getAsString();
    }
}
