// Stand-in for the app's backend (not available): the JDK's HTTP server, keeping users, SMS codes,
// tokens, balances, accounts and agreements in memory, answers each MyUrl endpoint. Runs alone:
//   java stubs/server/backend/StubServer.java [port 8080] [new user's balance 100.00] [fee 2.00] [minimum 10.00] [cycle]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class StubServer {

    static class User {
        String password = "";
        BigDecimal balance;
        // withdrawal_wechat, withdrawal_alipay, withdrawal_bankname, withdrawal_banknum
        Map<String, String> accounts = new HashMap<>();
    }

    static final String[] ACCOUNTS = {"withdrawal_wechat", "withdrawal_alipay", "withdrawal_bankname", "withdrawal_banknum"};
    // the account that each withdrawal type needs
    static final Map<String, String> TYPES = Map.of("1", ACCOUNTS[0], "2", ACCOUNTS[1], "3", ACCOUNTS[3]);
    static final Map<String, String> AGREEMENTS = Map.of("1", "服务协议", "2", "隐私协议", "5", "平台声明");

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    // the last SMS code sent to each phone
    public final Map<String, String> codes = new HashMap<>();
    final String[] settings = {"8080", "100.00", "2.00", "10.00", "1-3个工作日"};
    final HttpServer server;

    public StubServer(String... args) throws IOException {
        System.arraycopy(args, 0, settings, 0, args.length);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings[0])), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args);
        System.out.println("stub backend on http://127.0.0.1:" + (args.length > 0 ? args[0] : "8080") + "/");
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    String answer(String path, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        String password = form.getOrDefault("password", "");
        User user;
        switch (path) {
            case "sendCode":
                if (!phone.matches("1\\d{10}")) {
                    return result(0, "请输入正确的手机号", null);
                }
                codes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
                System.out.println("SMS to " + phone + ": " + codes.get(phone));
                return result(1, "验证码已发送", null);
            case "codeLogin":
            case "register":
                user = users.get(phone);
                boolean register = path.equals("register");
                if (!form.getOrDefault("code", "").equals(codes.get(phone))) {
                    return result(0, "验证码错误", null);
                } else if (register && user != null && !user.password.isEmpty()) {
                    return result(0, "该手机号已注册", null);
                } else if (register && password.isEmpty()) {
                    return result(0, "请设置密码", null);
                }
                codes.remove(phone);
                if (user == null) {
                    user = new User();
                    user.balance = new BigDecimal(settings[1]);
                    users.put(phone, user);
                }
                if (register) {
                    user.password = password;
                }
                String token = Long.toHexString(new Random().nextLong());
                tokens.put(token, user);
                return result(1, "登录成功", Map.of("token", token));
            case "agreement":
                String title = AGREEMENTS.get(form.get("type"));
                if (title == null) {
                    return result(0, "没有该协议", null);
                }
                return result(1, "成功", Map.of("title", title, "content", "《" + title + "》\n请您仔细阅读本" + title + "。"));
        }
        user = tokens.get(form.get("token"));
        if (user == null) {
            return result(0, "请先登录", null);
        }
        switch (path) {
            case "withdrawNum":
                Map<String, String> data = new HashMap<>();
                for (String key : ACCOUNTS) {
                    data.put(key, user.accounts.getOrDefault(key, ""));
                }
                data.put("distribution_money", user.balance.toPlainString());
                return result(1, "成功", data);
            case "promoteSet":
                return result(1, "成功", Map.of("service_money", settings[2], "min_withdral_money", settings[3], "cash_cycle", settings[4]));
            case "editWithdrawNum":
                for (String key : ACCOUNTS) {
                    if (form.containsKey(key)) {
                        user.accounts.put(key, form.get(key));
                    }
                }
                return result(1, "保存成功", null);
            case "toWithdraw":
                if (user.password.isEmpty() || !user.password.equals(password)) {
                    return result(0, "密码错误", null);
                }
                BigDecimal money = new BigDecimal(form.get("money"));
                if (money.compareTo(new BigDecimal(settings[3])) < 0) {
                    return result(0, "提现金额不能低于" + settings[3], null);
                } else if (money.compareTo(user.balance) > 0) {
                    return result(0, "余额不足", null);
                } else if (user.accounts.getOrDefault(TYPES.getOrDefault(form.get("type"), ""), "").isEmpty()) {
                    return result(0, "请先设置该提现账号", null);
                }
                user.balance = user.balance.subtract(money);
                return result(1, "提现申请已提交", null);
        }
        return null;
    }

    static String result(int code, String msg, Map<String, String> data) {
        StringBuilder json = new StringBuilder("{\"code\":" + code + ",\"msg\":" + quote(msg));
        if (data != null) {
            String separator = ",\"data\":{";
            for (Map.Entry<String, String> entry : data.entrySet()) {
                json.append(separator).append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
                separator = ",";
            }
            json.append('}');
        }
        return json.append('}').toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
