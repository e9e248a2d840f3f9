// Stand-in for the app's backend (not available): a small server on the JDK's HTTP server that keeps
// users, SMS codes, tokens, balances, accounts and agreements in memory and answers every MyUrl
// endpoint with {"code":1 on success or 0,"msg":...,"data":...}. Runs alone:
//   java stubs/server/backend/StubServer.java [port 8080] [new user's balance 100.00] [fee 2.00] [minimum 10.00] [cycle]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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
        Map<String, String> accounts = new HashMap<>();

        User(String balance) {
            this.balance = new BigDecimal(balance);
            for (String key : ACCOUNTS) {
                accounts.put(key, "");
            }
        }
    }

    // the account fields that editWithdrawNum sets, and those a withdrawal type ("1", "2", "3") needs
    static final String[] ACCOUNTS = {"withdrawal_wechat", "withdrawal_alipay", "withdrawal_bankname", "withdrawal_banknum"};
    static final Map<String, String> TYPES = Map.of("1", "withdrawal_wechat", "2", "withdrawal_alipay", "3", "withdrawal_banknum");
    static final Map<String, String> AGREEMENTS = Map.of(
            "1", "服务协议", "2", "隐私协议", "5", "平台声明");

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    // the last SMS code sent to each phone
    public final Map<String, String> codes = new HashMap<>();
    final String balance;
    final String fee;
    final String min;
    final String cycle;
    final HttpServer server;

    public StubServer(String... args) throws IOException {
        balance = args.length > 1 ? args[1] : "100.00";
        fee = args.length > 2 ? args[2] : "2.00";
        min = args.length > 3 ? args[3] : "10.00";
        cycle = args.length > 4 ? args[4] : "1-3个工作日";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub backend on port " + new StubServer(args).server.getAddress().getPort());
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
        byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    String answer(String path, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        switch (path) {
            case "sendCode":
                if (!phone.matches("1\\d{10}")) {
                    return fail("请输入正确的手机号");
                }
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok("验证码已发送", null);
            case "codeLogin":
            case "register":
                if (!codes.containsKey(phone) || !codes.get(phone).equals(form.get("code"))) {
                    return fail("验证码错误");
                }
                User user = users.get(phone);
                if (path.equals("register")) {
                    if (user != null && !user.password.isEmpty()) {
                        return fail("该手机号已注册");
                    }
                    if (form.getOrDefault("password", "").isEmpty()) {
                        return fail("请设置密码");
                    }
                }
                codes.remove(phone);
                if (user == null) {
                    user = new User(balance);
                    users.put(phone, user);
                }
                if (path.equals("register")) {
                    user.password = form.get("password");
                }
                String token = Long.toHexString(new Random().nextLong());
                tokens.put(token, user);
                return ok("登录成功", json("token", token));
            case "agreement":
                String title = AGREEMENTS.get(form.get("type"));
                if (title == null) {
                    return fail("没有该协议");
                }
                return ok("成功", json("title", title, "content", "《" + title + "》\n首摩到家在此说明您使用本平台服务时的权利与义务，请您仔细阅读。"));
        }
        User user = tokens.get(form.get("token"));
        if (user == null) {
            return fail("请先登录");
        }
        switch (path) {
            case "withdrawNum":
                Map<String, String> accounts = user.accounts;
                return ok("成功", json("distribution_money", user.balance.toPlainString(),
                        ACCOUNTS[0], accounts.get(ACCOUNTS[0]), ACCOUNTS[1], accounts.get(ACCOUNTS[1]),
                        ACCOUNTS[2], accounts.get(ACCOUNTS[2]), ACCOUNTS[3], accounts.get(ACCOUNTS[3])));
            case "promoteSet":
                return ok("成功", json("service_money", fee, "min_withdral_money", min, "cash_cycle", cycle));
            case "editWithdrawNum":
                for (String key : ACCOUNTS) {
                    if (form.containsKey(key)) {
                        user.accounts.put(key, form.get(key));
                    }
                }
                return ok("保存成功", null);
            case "toWithdraw":
                if (user.password.isEmpty() || !user.password.equals(form.get("password"))) {
                    return fail("密码错误");
                }
                BigDecimal money;
                try {
                    money = new BigDecimal(form.getOrDefault("money", ""));
                } catch (NumberFormatException e) {
                    return fail("请输入正确的金额");
                }
                if (money.compareTo(new BigDecimal(min)) < 0) {
                    return fail("提现金额不能低于" + min);
                }
                if (money.compareTo(user.balance) > 0) {
                    return fail("余额不足");
                }
                String account = TYPES.get(form.get("type"));
                if (account == null || user.accounts.get(account).isEmpty()) {
                    return fail("请先设置该提现账号");
                }
                user.balance = user.balance.subtract(money);
                return ok("提现申请已提交", null);
        }
        return null;
    }

    static String ok(String msg, String data) {
        return "{\"code\":1,\"msg\":" + quote(msg) + (data == null ? "" : ",\"data\":" + data) + "}";
    }

    static String fail(String msg) {
        return "{\"code\":0,\"msg\":" + quote(msg) + "}";
    }

    // a JSON object of string values from alternating keys and values
    static String json(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return json.append('}').toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
