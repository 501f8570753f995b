/*
 * Stand-in (test/start support, not part of the app): the state of the stand-in trading gateway.
 * Clients with passwords, normal and credit fund accounts with cash, shareholder accounts, holdings,
 * orders with entrust numbers, cancels, fills at the stand-in market's price, bank transfers, fund
 * (TA) shares, margin contracts, OTC and cash-management product shares. Loaded from the data files
 * in stubs/standin/data/; every operation checks its input against this state and changes it, or
 * refuses (standin.Refused) and changes nothing.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Trading state and its operations. All operations are synchronized on the book.
 */
public final class Book {

    /** Commission rate and minimum, and the stamp tax on sales. */
    public static final double COMMISSION = 0.00025;
    public static final double MIN_COMMISSION = 5.00;
    public static final double STAMP_TAX = 0.0005;

    public static final class Client {
        public final String id;
        public final String name;
        String password;
        public final String branch;
        public final String idKind;
        public final String idNo;
        public final String mobile;
        public String riskLevel; // 1-5, and its name: a risk questionnaire (Funds, 28307) sets them again
        public String riskLevelName;
        public final String riskEndDate;

        Client(String[] r) {
            id = r[0];
            name = r[1];
            password = r[2];
            branch = r[3];
            idKind = r[4];
            idNo = r[5];
            mobile = r[6];
            riskLevel = r[7];
            riskLevelName = r[8];
            riskEndDate = r[9];
        }

        /**
         * The level as the broker's counter reports it (corp_risk_level): on the scale of the new-version
         * risk test, 10 + the 1-5 level (the app takes a level below 10 for an old-version test and asks
         * for the new one first). Product risk levels are compared with the 1-5 level.
         */
        public String corpRiskLevel() {
            return String.valueOf(10 + Integer.parseInt(riskLevel));
        }
    }

    public static final class Holder {
        public final String exchangeType;
        public final String stockAccount;
        public final String seat;
        public final boolean main;
        /** Whether the delisting (262) and the risk warning (264) agreements are signed on this account. */
        public boolean delistSigned;
        public boolean riskSigned;

        Holder(String exchangeType, String stockAccount, String seat, boolean main) {
            this.exchangeType = exchangeType;
            this.stockAccount = stockAccount;
            this.seat = seat;
            this.main = main;
        }
    }

    public static final class Position {
        public final String code;
        public long amount; // shares held
        public long frozen; // shares in open sell orders
        public long boughtToday; // shares bought today (not sellable until tomorrow)
        public double cost; // total cost in yuan

        Position(String code) {
            this.code = code;
        }

        public long enable() {
            return amount - frozen - boughtToday;
        }

        public double costPrice() {
            return amount == 0 ? 0 : cost / amount;
        }
    }

    public static final class Order {
        public final String entrustNo;
        public final String fundAccount;
        public final int date;
        public final int time;
        public final Instrument instrument;
        public final String stockAccount;
        public final String bs; // 1 buy, 2 sell
        public final String prop; // entrust_prop: 0 limit, others market
        public final String type; // entrust_type: 0 normal; credit: 6 margin buy, 7 short sell, 8 sell to repay, 9 buy to return
        public final double price;
        public final long amount;
        public long dealt;
        public double dealtBalance;
        public double frozenCash;
        public String status; // 2 reported, 6 cancelled, 8 filled
        public String cancelNo; // entrust number of the cancel request, once cancelled

        Order(String entrustNo, String fundAccount, int date, int time, Instrument instrument, String stockAccount,
                String bs, String prop, String type, double price, long amount) {
            this.entrustNo = entrustNo;
            this.fundAccount = fundAccount;
            this.date = date;
            this.time = time;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            this.bs = bs;
            this.prop = prop;
            this.type = type;
            this.price = price;
            this.amount = amount;
            this.status = "2";
        }

        public boolean open() {
            return "2".equals(status);
        }

        public double dealtPrice() {
            return dealt == 0 ? 0 : dealtBalance / dealt;
        }
    }

    public static final class Deal {
        public final String serialNo;
        public final String entrustNo;
        public final int date;
        public final int time;
        public final Instrument instrument;
        public final String stockAccount;
        public final String bs;
        public final double price;
        public final long amount;
        public final double fare;
        public final double tax;

        Deal(String serialNo, String entrustNo, int date, int time, Instrument instrument, String stockAccount, String bs,
                double price, long amount, double fare, double tax) {
            this.serialNo = serialNo;
            this.entrustNo = entrustNo;
            this.date = date;
            this.time = time;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            this.bs = bs;
            this.price = price;
            this.amount = amount;
            this.fare = fare;
            this.tax = tax;
        }

        public double balance() {
            return round2(price * amount);
        }
    }

    /** Year rates of new margin contracts: financing interest and securities-lending fee (360-day year). */
    public static final double FIN_YEAR_RATE = 0.0835;
    public static final double SLO_YEAR_RATE = 0.1035;

    /** A margin contract: financing (money owed) or short selling (shares owed). */
    public static final class Compact {
        public final String id;
        public final boolean fin;
        public final Instrument instrument;
        public final int openDate;
        public long amount; // shares bought with the loan (fin) or shares owed (slo)
        public double balance; // money owed (fin) or sale proceeds (slo)
        public final double yearRate;
        public long returnedAmount;
        public double returnedBalance;
        double interestPaid;

        Compact(String id, boolean fin, Instrument instrument, int openDate, long amount, double balance, double yearRate) {
            this.id = id;
            this.fin = fin;
            this.instrument = instrument;
            this.openDate = openDate;
            this.amount = amount;
            this.balance = balance;
            this.yearRate = yearRate;
        }

        /** Interest owed: the year rate over the days since opening (360-day year). */
        public double interest(int today) {
            long days = Math.max(0, daysBetween(openDate, today));
            double base = fin ? balance : amount * instrument.last();
            return round2(Math.max(0, base * yearRate * days / 360 - interestPaid));
        }
    }

    public static final class Transfer {
        public final String serialNo;
        public final int date;
        public final int time;
        public final String direction; // 1 bank to securities, 2 securities to bank
        public final double balance;
        public final String bankNo;

        Transfer(String serialNo, int date, int time, String direction, double balance, String bankNo) {
            this.serialNo = serialNo;
            this.date = date;
            this.time = time;
            this.direction = direction;
            this.balance = balance;
            this.bankNo = bankNo;
        }
    }

    public static final class Bank {
        public final String bankNo;
        public final String name;
        public final String account;
        final String password;
        public double balance;

        Bank(String bankNo, String name, String account, String password, double balance) {
            this.bankNo = bankNo;
            this.name = name;
            this.account = account;
            this.password = password;
            this.balance = balance;
        }
    }

    /** An open-end fund or an OTC / cash-management product. */
    public static final class Product {
        public final String code;
        public final String company; // fund company (TA) or product TA number
        public final String name;
        public final double nav;
        public final String riskLevel;
        public final String riskLevelName;
        public final String status;
        public final double minBalance;
        public final String kind; // fund, otc, cash
        public final int termDays;
        public final double yearRate;
        public String incomeType = "3"; // 1 fixed income, 3 net value
        public String econtractFlag = "0"; // 1: an electronic contract is signed before buying
        public int ipoBegin; // subscription period, YYYYMMDD
        public int ipoEnd;
        public double maxBalance; // largest amount of one order, 0 no limit

        Product(String code, String company, String name, double nav, String riskLevel, String riskLevelName,
                String status, double minBalance, String kind, int termDays, double yearRate) {
            this.code = code;
            this.company = company;
            this.name = name;
            this.nav = nav;
            this.riskLevel = riskLevel;
            this.riskLevelName = riskLevelName;
            this.status = status;
            this.minBalance = minBalance;
            this.kind = kind;
            this.termDays = termDays;
            this.yearRate = yearRate;
        }
    }

    public static final class Holding {
        public final Product product;
        public double share;
        public double frozen; // shares held by open sell offers of the transfer market
        public double cost;
        public String dividend = "1"; // 0 reinvest, 1 cash

        public Holding(Product product) {
            this.product = product;
        }
    }

    /** A fund or product order; these are confirmed at once at the product's price. */
    public static final class ProductOrder {
        public final String entrustNo;
        public final int date;
        public final int time;
        public final Product product;
        public final String business; // 020 subscribe, 022 purchase, 024 redeem, 036 convert, 029 dividend
        public final double balance;
        public final double share;
        public String status;
        public boolean reserved; // booked by 证券理财's 预约 screens (10071 - 10073)
        double cost; // cost moved by the order (given back on cancel)

        ProductOrder(String entrustNo, int date, int time, Product product, String business, double balance, double share) {
            this.entrustNo = entrustNo;
            this.date = date;
            this.time = time;
            this.product = product;
            this.business = business;
            this.balance = balance;
            this.share = share;
            this.status = "2";
        }

        /** Orders of the day are booked (2) until cancelled (6); the shares and money move at once. */
        public boolean open() {
            return "2".equals(status);
        }
    }

    /**
     * An order of the OTC transfer market: a priced buy or sell of a product's shares (prop OB0/OS0,
     * open until dealt or cancelled), or a deal order (1B0/1S0) that trades at once with the open
     * offer its promise number names.
     */
    public static final class Offer {
        public final String entrustNo;
        public final String fundAccount;
        public final Product product;
        public final boolean buy;
        public final String prop;
        public final double price;
        public final double amount;
        public double dealt;
        public final String relationName;
        public final String relationTel;
        public final String promiseNo;
        public final int date;
        public final int time;
        public String status = "2"; // 2 open, 6 cancelled, 7 partly dealt, 8 dealt
        double frozenCash;

        Offer(String entrustNo, String fundAccount, Product product, boolean buy, String prop, double price,
                double amount, String relationName, String relationTel, String promiseNo, int date, int time) {
            this.entrustNo = entrustNo;
            this.fundAccount = fundAccount;
            this.product = product;
            this.buy = buy;
            this.prop = prop;
            this.price = price;
            this.amount = amount;
            this.relationName = relationName;
            this.relationTel = relationTel;
            this.promiseNo = promiseNo;
            this.date = date;
            this.time = time;
        }

        public boolean open() {
            return "2".equals(status) || "7".equals(status);
        }
    }

    public final class Account {
        public final String fundAccount;
        public final Client client;
        public final boolean credit;
        public final String moneyType;
        public double cash;
        public double frozen;
        /** Whether the Shanghai account is registered for designated trading here (799999). */
        public boolean designated;
        /** The reserved message (预留信息) the login shows back to the client (unified authentication). */
        public String reserveMessage = "";
        public final double finQuota;
        public final double sloQuota;
        public final List<Holder> holders = new ArrayList<>();
        public final Map<String, Position> positions = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Deal> deals = new ArrayList<>();
        public final List<Compact> compacts = new ArrayList<>();
        public final List<Compact> closedCompacts = new ArrayList<>(); // settled today (repaid / returned)
        public final List<Double> quotaApplications = new ArrayList<>(); // credit-limit changes asked for (total)
        public final List<Transfer> transfers = new ArrayList<>();
        /** Cash moved to (direction 1) or from (2) this account from or to another of the client's (9603; bankNo: the other account). */
        public final List<Transfer> moves = new ArrayList<>();
        public final List<Bank> banks = new ArrayList<>();
        public final Map<String, String> taAccounts = new LinkedHashMap<>(); // fund company -> TA account
        public final Map<String, Holding> holdings = new LinkedHashMap<>(); // fund / product code -> shares
        public final List<ProductOrder> productOrders = new ArrayList<>();
        public final List<Etf.Order> etfOrders = new ArrayList<>();
        public final List<FixedInvest.Plan> plans = new ArrayList<>();
        public final List<Ipo.Subscription> subscriptions = new ArrayList<>();
        public final List<Repo.Contract> repos = new ArrayList<>();
        /** Futures / stock option accounts opened on this fund account: kind (futures, option) -> cash. */
        public final Map<String, Double> derivativeCash = new LinkedHashMap<>();
        public final List<Derivatives.Order> optionOrders = new ArrayList<>();
        public final List<FuturesTrade.Order> futuresOrders = new ArrayList<>();
        /** Shares locked for covered option writing (备兑锁定, 9131): underlying code -> shares, kept in frozen. */
        public final Map<String, Long> coveredLocked = new LinkedHashMap<>();
        public final List<Refinance.Loan> loans = new ArrayList<>(); // refinancing lending orders
        public final List<Refinance.LoanContract> loanContracts = new ArrayList<>(); // refinancing lending contracts
        public final List<Refinance.Convention> conventions = new ArrayList<>(); // refinancing by agreement
        public final List<Refinance.ConventionContract> conventionContracts = new ArrayList<>(); // its contracts
        public double specialFinUsed; // money of the special margin position (专项头寸) used
        public final List<Pledge.Repurchase> agreedRepurchases = new ArrayList<>(); // agreed repurchase (约定购回)
        public final List<Pledge.Contract> pledges = new ArrayList<>(); // stock pledge repurchase contracts
        public final Map<String, String> votes = new LinkedHashMap<>(); // meeting -> the votes cast (batch_info)
        /** Shenzhen repurchase agreements: type -> money kept out. */
        public final Map<String, Double> repoAgreements = new LinkedHashMap<>();
        /** Exchange-side shares of listed open-end funds: fund code -> shares. */
        public final Map<String, Double> lofShares = new LinkedHashMap<>();
        public final Map<String, String> secumAccounts = new LinkedHashMap<>(); // product TA -> OTC (secum) account
        public final java.util.Set<String> contracts = new java.util.LinkedHashSet<>(); // products whose e-contract is signed
        public double reserveBalance; // cash kept out of the cash-management product
        public String cashAgreement = ""; // number of the cash-management agreement, "" when none is signed
        public String cashStatus = "0"; // cash-management agreement: 0 in force, 1 paused
        public int reserveDate; // when the kept cash was last set
        public int reserveTime;
        /** Reserved withdrawals from the cash-management product: date -> amount. */
        public final Map<Integer, Double> reservations = new java.util.TreeMap<>();

        Account(String fundAccount, Client client, boolean credit, String moneyType, double cash, double finQuota,
                double sloQuota) {
            this.fundAccount = fundAccount;
            this.client = client;
            this.credit = credit;
            this.moneyType = moneyType;
            this.cash = cash;
            this.finQuota = finQuota;
            this.sloQuota = sloQuota;
        }

        /** Cash that may be used: cash less what open orders hold. */
        public double enableBalance() {
            return round2(cash - frozen);
        }

        /** Market value of the holdings at the market's last prices. */
        public double marketValue() {
            double v = 0;
            for (Position p : positions.values()) {
                Instrument i = market.find(p.code);
                v += p.amount * (i == null ? 0 : i.last());
            }
            return round2(v);
        }

        public double fundValue() {
            double v = 0;
            for (Holding h : holdings.values()) {
                v += h.share * h.product.nav;
            }
            return round2(v);
        }

        public double asset() {
            return round2(cash + marketValue());
        }

        public Holder holder(String exchangeType) {
            for (Holder h : holders) {
                if (h.exchangeType.equals(exchangeType)) {
                    return h;
                }
            }
            return null;
        }

        public Position position(String code) {
            return positions.get(code);
        }

        /** Money owed on financing contracts, with interest. */
        public double finDebt() {
            double d = 0;
            for (Compact c : compacts) {
                if (c.fin) {
                    d += c.balance + c.interest(market.tradeDate());
                }
            }
            return round2(d);
        }

        /** Market value of shares owed on short contracts, with interest. */
        public double sloDebt() {
            double d = 0;
            for (Compact c : compacts) {
                if (!c.fin) {
                    d += c.amount * c.instrument.last() + c.interest(market.tradeDate());
                }
            }
            return round2(d);
        }

        public double finUsed() {
            double d = 0;
            for (Compact c : compacts) {
                if (c.fin) {
                    d += c.balance;
                }
            }
            return round2(d);
        }

        public double sloUsed() {
            double d = 0;
            for (Compact c : compacts) {
                if (!c.fin) {
                    d += c.amount * c.instrument.prevClose;
                }
            }
            return round2(d);
        }

        /** Proceeds of short sales, kept for buying the shares back. */
        public double sloProceeds() {
            double d = 0;
            for (Compact c : compacts) {
                if (!c.fin) {
                    d += c.balance;
                }
            }
            return round2(d);
        }

        /** Maintenance ratio: assets (with short proceeds) over debts, or 0 with no debts. */
        public double assureRatio() {
            double debts = finDebt() + sloDebt();
            return debts == 0 ? 0 : (asset() + sloProceeds()) / debts;
        }

        /**
         * Margin left for new contracts: collateral value (holdings at their collateral ratio, and
         * cash) less the margin the open contracts take.
         */
        public double enableBail() {
            double bail = enableBalance();
            for (Position p : positions.values()) {
                Double ratio = assureRatios.get(p.code);
                Instrument i = market.find(p.code);
                if (ratio != null && i != null) {
                    bail += p.amount * i.last() * ratio;
                }
            }
            for (Compact c : compacts) {
                Double ratio = c.fin ? finRatios.get(c.instrument.code) : sloRatios.get(c.instrument.code);
                bail -= (c.fin ? c.balance : c.amount * c.instrument.last()) * (ratio == null ? 1 : ratio);
            }
            return round2(Math.max(0, bail));
        }
    }

    /** Told of every fill (the message centre tells the client). */
    public interface FillListener {
        void filled(Account account, Deal deal);
    }

    private final List<FillListener> fillListeners = new ArrayList<>();
    /** The OTC transfer market's orders, of every account. */
    private final List<Offer> offers = new ArrayList<>();
    private final Market market;
    private final File directory;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, String> companies = new LinkedHashMap<>();
    final Map<String, Double> assureRatios = new HashMap<>();
    final Map<String, Double> finRatios = new HashMap<>();
    final Map<String, Double> sloRatios = new HashMap<>();
    private final Map<String, String> finTargets = new HashMap<>();
    private final Map<String, String> sloTargets = new HashMap<>();
    /** Trade sessions handed out at login: SessionNo -> fund account. */
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextEntrust = 1;
    private int nextSerial = 1;
    private int nextCompact = 1;

    /**
     * Loads the state from the data directory.
     */
    public Book(File dir, Market market) throws IOException {
        this.market = market;
        this.directory = dir;
        for (String[] r : Csv.read(new File(dir, "clients.csv"))) {
            clients.put(r[0], new Client(r));
        }
        for (String[] r : Csv.read(new File(dir, "accounts.csv"))) {
            accounts.put(r[0], new Account(r[0], clients.get(r[1]), "credit".equals(r[2]), r[3],
                    Double.parseDouble(r[4]), Double.parseDouble(r[5]), Double.parseDouble(r[6])));
        }
        for (String[] r : Csv.read(new File(dir, "holders.csv"))) {
            accounts.get(r[0]).holders.add(new Holder(r[1], r[2], r[3], "1".equals(r[4])));
        }
        for (String[] r : Csv.read(new File(dir, "positions.csv"))) {
            Position p = new Position(r[1]);
            p.amount = Long.parseLong(r[2]);
            p.cost = round2(p.amount * Double.parseDouble(r[3]));
            accounts.get(r[0]).positions.put(r[1], p);
        }
        for (String[] r : Csv.read(new File(dir, "collateral.csv"))) {
            assureRatios.put(r[0], Double.parseDouble(r[1]));
            finRatios.put(r[0], Double.parseDouble(r[2]));
            sloRatios.put(r[0], Double.parseDouble(r[3]));
            finTargets.put(r[0], r[4]);
            sloTargets.put(r[0], r[5]);
        }
        for (String[] r : Csv.read(new File(dir, "debts.csv"))) {
            Account a = accounts.get(r[0]);
            a.compacts.add(new Compact(r[1], "fin".equals(r[2]), market.find(r[3]), Integer.parseInt(r[4]),
                    Long.parseLong(r[5]), Double.parseDouble(r[6]), Double.parseDouble(r[7])));
        }
        for (String[] r : Csv.read(new File(dir, "banks.csv"))) {
            accounts.get(r[0]).banks.add(new Bank(r[1], r[2], r[3], r[4], Double.parseDouble(r[5])));
        }
        for (String[] r : Csv.read(new File(dir, "fund_companies.csv"))) {
            companies.put(r[0], r[1]);
        }
        for (String[] r : Csv.read(new File(dir, "funds.csv"))) {
            products.put(r[0], new Product(r[0], r[1], r[2], Double.parseDouble(r[3]), r[4], r[5], r[6],
                    Double.parseDouble(r[7]), "fund", 0, 0));
        }
        for (String[] r : Csv.read(new File(dir, "products.csv"))) {
            Product p = new Product(r[0], r[1], r[2], Double.parseDouble(r[4]), r[5], riskLevelName(r[5]), r[9],
                    Double.parseDouble(r[6]), r[3], Integer.parseInt(r[7]), Double.parseDouble(r[8]));
            p.incomeType = r[10];
            p.econtractFlag = r[11];
            p.ipoBegin = Market.toInt(Market.toDate(market.tradeDate()).plusDays(Integer.parseInt(r[12])));
            p.ipoEnd = Market.toInt(Market.toDate(market.tradeDate()).plusDays(Integer.parseInt(r[13])));
            p.maxBalance = Double.parseDouble(r[14]);
            products.put(r[0], p);
        }
        for (String[] r : Csv.read(new File(dir, "otc_accounts.csv"))) {
            accounts.get(r[0]).secumAccounts.put(r[1], r[2]);
        }
        for (String[] r : Csv.read(new File(dir, "fund_accounts.csv"))) {
            accounts.get(r[0]).taAccounts.put(r[1], r[2]);
        }
        for (String[] r : Csv.read(new File(dir, "fund_shares.csv"))) {
            Holding h = new Holding(products.get(r[1]));
            h.share = Double.parseDouble(r[2]);
            h.cost = Double.parseDouble(r[3]);
            accounts.get(r[0]).holdings.put(r[1], h);
        }
        for (String[] r : Csv.read(new File(dir, "product_shares.csv"))) {
            Holding h = new Holding(products.get(r[1]));
            h.share = Double.parseDouble(r[2]);
            h.cost = Double.parseDouble(r[3]);
            Account a = accounts.get(r[0]);
            a.holdings.put(r[1], h);
            if ("cash".equals(h.product.kind)) {
                a.cashAgreement = "X" + a.fundAccount;
            }
        }
    }

    public Market market() {
        return market;
    }

    /** The data directory the book was loaded from. */
    public File directory() {
        return directory;
    }

    public synchronized void onFill(FillListener listener) {
        fillListeners.add(listener);
    }

    // ---------------------------------------------------------------- login and sessions

    /**
     * Logs a client in: the account text is a fund account or a client id (input_content 1 fund
     * account, 6 client id, as the app's trade_*_logininput settings name them; anything else
     * either); the password must match. The fund account returned
     * is the client's credit account when credit is asked for, else the normal one.
     *
     * @return the fund account, with a new SessionNo
     */
    public synchronized String[] login(String accountText, String inputContent, String password, boolean credit)
            throws Refused {
        if (accountText == null || accountText.trim().isEmpty()) {
            throw new Refused(Refused.NO_ACCOUNT, "请输入账号");
        }
        String text = accountText.trim();
        Client client = null;
        if (!"1".equals(inputContent)) {
            client = clients.get(text);
        }
        if (client == null && !"6".equals(inputContent) && accounts.containsKey(text)) {
            client = accounts.get(text).client;
        }
        if (client == null) {
            throw new Refused(Refused.NO_ACCOUNT, "账号不存在");
        }
        if (password == null || !password.equals(client.password)) {
            throw new Refused(Refused.BAD_PASSWORD, "密码错误");
        }
        Account account = null;
        if (accounts.containsKey(text) && accounts.get(text).credit == credit) {
            account = accounts.get(text);
        }
        for (Account a : accounts.values()) {
            if (account == null && a.client == client && a.credit == credit) {
                account = a;
            }
        }
        if (account == null) {
            throw new Refused(Refused.NO_ACCOUNT, credit ? "该客户未开立信用账户" : "该客户未开立普通资金账户");
        }
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder session = new StringBuilder();
        for (byte x : b) {
            session.append(String.format(Locale.ROOT, "%02x", x & 0xFF));
        }
        sessions.put(session.toString(), account.fundAccount);
        return new String[] {account.fundAccount, session.toString()};
    }

    /**
     * The account a business request acts on: its fund_account, with its password, or with a
     * SessionNo handed out for it at login.
     */
    public synchronized Account check(String fundAccount, String password, String sessionNo) throws Refused {
        Account a = fundAccount == null ? null : accounts.get(fundAccount.trim());
        if (a == null) {
            throw new Refused(Refused.NOT_LOGGED_IN, "客户未登录或资金账号不存在");
        }
        boolean bySession = sessionNo != null && a.fundAccount.equals(sessions.get(sessionNo));
        boolean byPassword = password != null && password.equals(a.client.password);
        if (!bySession && !byPassword) {
            throw new Refused(Refused.NOT_LOGGED_IN, "会话已失效，请重新登录");
        }
        return a;
    }

    public synchronized Account account(String fundAccount) {
        return accounts.get(fundAccount);
    }

    /** The fund account a SessionNo was handed out for at login (null when none). */
    public synchronized String sessionAccount(String sessionNo) {
        return sessionNo == null ? null : sessions.get(sessionNo.trim());
    }

    /** All fund accounts, in the order of accounts.csv. */
    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** The client's normal fund accounts, the main one (the first) first. */
    public synchronized List<Account> normalAccounts(Client c) {
        List<Account> list = new ArrayList<>();
        for (Account b : accounts.values()) {
            if (b.client == c && !b.credit) {
                list.add(b);
            }
        }
        return list;
    }

    /** Moves cash between two normal accounts of a client (the fetchable cash of the source). */
    public synchronized void move(Account from, Account to, double balance) throws Refused {
        if (to == null || from == to || to.client != from.client || from.credit || to.credit) {
            throw new Refused(Refused.NO_ACCOUNT, "转入账户不是本客户的其他普通资金账户");
        }
        if (balance <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "划转金额必须大于0");
        }
        if (balance > fetchBalance(from) + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可划转资金不足，可划转" + fmt(fetchBalance(from), 2) + "元");
        }
        from.cash = round2(from.cash - balance);
        to.cash = round2(to.cash + balance);
    }

    /** The client's other account (normal for a credit account and back), or null. */
    public synchronized Account partner(Account a) {
        for (Account b : accounts.values()) {
            if (b.client == a.client && b.credit != a.credit) {
                return b;
            }
        }
        return null;
    }

    public synchronized void changePassword(Account a, String oldPassword, String newPassword) throws Refused {
        if (oldPassword == null || !oldPassword.equals(a.client.password)) {
            throw new Refused(Refused.BAD_PASSWORD, "原密码错误");
        }
        if (newPassword == null || !newPassword.matches("\\d{6}")) {
            throw new Refused(Refused.BAD_PASSWORD, "新密码须为6位数字");
        }
        a.client.password = newPassword;
    }

    // ---------------------------------------------------------------- stocks

    /** The security of a trade request, or a refusal. */
    public Instrument security(String code, String exchangeType) throws Refused {
        Instrument i = market.findTraded(code, exchangeType);
        if (i == null) {
            throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + (code == null ? "" : code));
        }
        return i;
    }

    public static double fare(double balance) {
        return round2(Math.max(MIN_COMMISSION, balance * COMMISSION));
    }

    /** Shares a limit buy at the price can pay for, in whole lots, fees included. */
    public synchronized long enableBuy(Account a, Instrument i, double price) {
        if (price <= 0) {
            price = i.last();
        }
        long lots = (long) (a.enableBalance() / (price * i.lot()));
        while (lots > 0 && lots * i.lot() * price + fare(lots * i.lot() * price) > a.enableBalance()) {
            lots--;
        }
        return lots * i.lot();
    }

    public synchronized long enableSell(Account a, Instrument i) {
        Position p = a.position(i.code);
        return p == null ? 0 : Math.max(0, p.enable());
    }

    /**
     * Places a stock order. A buy at or above the market price, or a sell at or below it, or an
     * order without a price (a market order), fills at once at the market price; other orders stay
     * open and hold the cash or shares they need.
     */
    public synchronized Order entrust(Account a, String exchangeType, String stockAccount, String code, String bs,
            String prop, String type, double price, long amount) throws Refused {
        Instrument i = security(code, exchangeType);
        Holder h = a.holder(i.exchangeType);
        if (h == null) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        if (stockAccount != null && !stockAccount.trim().isEmpty() && !stockAccount.trim().equals(h.stockAccount)) {
            throw new Refused(Refused.NO_HOLDER, "股东账户不属于该资金账户: " + stockAccount);
        }
        if (!"1".equals(bs) && !"2".equals(bs)) {
            throw new Refused(Refused.NOT_ALLOWED, "买卖方向错误");
        }
        if ("N".equalsIgnoreCase(prop == null ? "" : prop.trim())) {
            // ETF subscription at issue: the market's ETFs are all listed already
            throw new Refused(Refused.NOT_ALLOWED, i.name + "不在认购期");
        }
        // an order with a price is a limit order at that price; one without (0) takes the market price
        boolean market = price <= 0;
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须大于0");
        }
        if ("1".equals(bs) && amount % i.lot() != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "买入数量必须是" + i.lot() + "的整数倍");
        }
        if (!market) {
            if (price <= 0) {
                throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
            }
            if (Math.abs(i.round(price) - price) > 1e-9) {
                throw new Refused(Refused.BAD_PRICE, "委托价格不是最小价位的整数倍");
            }
            if ((i.upLimit() > 0 && price > i.upLimit() + 1e-9) || price < i.downLimit() - 1e-9) {
                throw new Refused(Refused.BAD_PRICE, "委托价格超出涨跌停限制(" + fmt(i.downLimit(), i.decimals) + "-"
                        + fmt(i.upLimit(), i.decimals) + ")");
            }
        }
        double last = i.last();
        boolean fills = market || ("1".equals(bs) ? price >= last : price <= last);
        boolean creditBuy = "6".equals(type);
        boolean shortSell = "7".equals(type);
        if ("1".equals(bs) && !creditBuy) {
            double hold = (market ? i.upLimit() > 0 ? i.upLimit() : last : price) * amount;
            double need = hold + fare(hold);
            if (need > a.enableBalance() + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + fmt(need, 2) + "元，可用" + fmt(a.enableBalance(), 2) + "元");
            }
        } else if ("2".equals(bs) && !shortSell) {
            if (amount > enableSell(a, i)) {
                throw new Refused(Refused.NO_SHARES, "可用股份不足，可卖" + enableSell(a, i) + "股");
            }
        }
        if (creditBuy) {
            checkFin(a, i, (market ? last : price) * amount);
        }
        if (shortSell) {
            checkSlo(a, i, (market ? last : price) * amount);
        }
        int[] now = now();
        Order o = new Order(nextEntrustNo(), a.fundAccount, now[0], now[1], i, h.stockAccount, bs,
                prop == null || prop.isEmpty() ? "0" : prop, type == null || type.isEmpty() ? "0" : type,
                market ? 0 : price, amount);
        a.orders.add(o);
        if (fills) {
            fill(a, o, last);
        } else if ("1".equals(bs) && !creditBuy) {
            o.frozenCash = round2(price * amount + fare(price * amount));
            a.frozen = round2(a.frozen + o.frozenCash);
        } else if ("2".equals(bs) && !shortSell) {
            a.position(i.code).frozen += amount;
        }
        return o;
    }

    private void checkFin(Account a, Instrument i, double balance) throws Refused {
        if (!a.credit) {
            throw new Refused(Refused.NOT_ALLOWED, "普通账户不能融资买入");
        }
        if (!"1".equals(finTargets.get(i.code))) {
            throw new Refused(Refused.NOT_ALLOWED, i.name + "不是融资标的证券");
        }
        if (a.finUsed() + balance > a.finQuota + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "融资额度不足，剩余" + fmt(a.finQuota - a.finUsed(), 2) + "元");
        }
        if (balance * finRatios.getOrDefault(i.code, 1.0) > a.enableBail() + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "可用保证金不足");
        }
    }

    private void checkSlo(Account a, Instrument i, double balance) throws Refused {
        if (!a.credit) {
            throw new Refused(Refused.NOT_ALLOWED, "普通账户不能融券卖出");
        }
        if (!"1".equals(sloTargets.get(i.code))) {
            throw new Refused(Refused.NOT_ALLOWED, i.name + "不是融券标的证券");
        }
        if (a.sloUsed() + balance > a.sloQuota + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "融券额度不足，剩余" + fmt(a.sloQuota - a.sloUsed(), 2) + "元");
        }
        if (balance * sloRatios.getOrDefault(i.code, 1.0) > a.enableBail() + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "可用保证金不足");
        }
    }

    /** Fills an order whole at the price. */
    private void fill(Account a, Order o, double price) {
        Instrument i = o.instrument;
        long n = o.amount - o.dealt;
        double balance = round2(price * n);
        double fare = fare(balance);
        double tax = "2".equals(o.bs) ? round2(balance * STAMP_TAX) : 0;
        int[] now = now();
        Deal d = new Deal(nextSerialNo(), o.entrustNo, now[0], now[1], i, o.stockAccount, o.bs, price, n, fare, tax);
        a.deals.add(d);
        for (FillListener l : fillListeners) {
            l.filled(a, d);
        }
        o.dealt += n;
        o.dealtBalance = round2(o.dealtBalance + balance);
        o.status = "8";
        a.frozen = round2(a.frozen - o.frozenCash);
        o.frozenCash = 0;
        Position p = a.positions.computeIfAbsent(i.code, Position::new);
        if ("1".equals(o.bs)) {
            p.amount += n;
            p.boughtToday += n;
            p.cost = round2(p.cost + balance + fare);
            if ("6".equals(o.type)) {
                // margin buy: the loan pays, and a financing contract records the debt
                a.compacts.add(new Compact(nextCompactId(), true, i, now[0], n, round2(balance + fare), FIN_YEAR_RATE));
            } else if ("9".equals(o.type)) {
                // buy to return: the shares go straight back against the short contracts
                a.cash = round2(a.cash - balance - fare);
                returnShares(a, i, n, p);
            } else {
                a.cash = round2(a.cash - balance - fare);
            }
        } else {
            if ("7".equals(o.type)) {
                // short sale: the shares are borrowed, the proceeds stay with the contract
                a.compacts.add(new Compact(nextCompactId(), false, i, now[0], n, round2(balance - fare - tax), SLO_YEAR_RATE));
                if (p.amount == 0) {
                    a.positions.remove(i.code);
                }
            } else {
                double costOut = p.amount == 0 ? 0 : p.cost * n / p.amount;
                p.amount -= n;
                p.cost = round2(p.cost - costOut);
                if (p.amount == 0 && p.frozen == 0) {
                    a.positions.remove(i.code);
                }
                double proceeds = round2(balance - fare - tax);
                if ("8".equals(o.type)) {
                    // sell to repay: the proceeds repay financing contracts first
                    a.cash = round2(a.cash + proceeds);
                    repayMoneyLocked(a, Math.min(proceeds, a.finDebt()));
                } else {
                    a.cash = round2(a.cash + proceeds);
                }
            }
        }
    }

    /** Cancels an open order; its held cash or shares are freed. */
    public synchronized Order cancel(Account a, String entrustNo) throws Refused {
        Order o = null;
        for (Order x : a.orders) {
            if (x.entrustNo.equals(entrustNo == null ? "" : entrustNo.trim())) {
                o = x;
            }
        }
        if (o == null) {
            throw new Refused(Refused.NO_ORDER, "委托不存在: " + entrustNo);
        }
        if (!o.open()) {
            throw new Refused(Refused.NOT_CANCELLABLE, "8".equals(o.status) ? "该委托已全部成交，不能撤单" : "该委托已撤单");
        }
        o.status = "6";
        o.cancelNo = nextEntrustNo();
        a.frozen = round2(a.frozen - o.frozenCash);
        o.frozenCash = 0;
        if ("2".equals(o.bs) && !"7".equals(o.type)) {
            Position p = a.position(o.instrument.code);
            if (p != null) {
                p.frozen = Math.max(0, p.frozen - (o.amount - o.dealt));
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- margin

    /** Pays money back on financing contracts, oldest first. */
    public synchronized double repayMoney(Account a, double balance) throws Refused {
        if (!a.credit) {
            throw new Refused(Refused.NOT_ALLOWED, "普通账户没有融资负债");
        }
        if (balance <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "还款金额必须大于0");
        }
        if (balance > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，可用" + fmt(a.enableBalance(), 2) + "元");
        }
        double debt = a.finDebt();
        if (debt <= 0) {
            throw new Refused(Refused.NOT_ALLOWED, "没有需要归还的融资负债");
        }
        double paid = Math.min(balance, debt);
        a.cash = round2(a.cash - paid);
        repayMoneyLocked(a, paid);
        return paid;
    }

    private void repayMoneyLocked(Account a, double paid) {
        double left = paid;
        for (Compact c : new ArrayList<>(a.compacts)) {
            if (!c.fin || left <= 0) {
                continue;
            }
            // interest first, then the principal
            double interest = c.interest(market.tradeDate());
            double toInterest = Math.min(interest, left);
            c.interestPaid = round2(c.interestPaid + toInterest);
            left = round2(left - toInterest);
            double toPrincipal = Math.min(c.balance, left);
            c.balance = round2(c.balance - toPrincipal);
            left = round2(left - toPrincipal);
            c.returnedBalance = round2(c.returnedBalance + toInterest + toPrincipal);
            if (c.balance <= 0 && c.interest(market.tradeDate()) <= 0) {
                a.compacts.remove(c);
                a.closedCompacts.add(c);
            }
        }
    }

    /** Returns held shares against short contracts of the code. */
    public synchronized long returnShares(Account a, String code, long amount) throws Refused {
        if (!a.credit) {
            throw new Refused(Refused.NOT_ALLOWED, "普通账户没有融券负债");
        }
        Instrument i = security(code, null);
        long owed = 0;
        for (Compact c : a.compacts) {
            if (!c.fin && c.instrument == i) {
                owed += c.amount;
            }
        }
        if (owed == 0) {
            throw new Refused(Refused.NOT_ALLOWED, "没有" + i.name + "的融券负债");
        }
        if (amount <= 0 || amount > owed) {
            throw new Refused(Refused.BAD_AMOUNT, "还券数量须在1到" + owed + "之间");
        }
        Position p = a.position(i.code);
        if (p == null || p.amount - p.frozen < amount) {
            throw new Refused(Refused.NO_SHARES, "可用股份不足");
        }
        returnShares(a, i, amount, p);
        return amount;
    }

    private void returnShares(Account a, Instrument i, long amount, Position p) {
        long left = amount;
        for (Compact c : new ArrayList<>(a.compacts)) {
            if (c.fin || c.instrument != i || left <= 0) {
                continue;
            }
            long part = Math.min(c.amount, left);
            double proceeds = c.amount == 0 ? 0 : c.balance * part / c.amount;
            left -= part;
            c.amount -= part;
            c.returnedAmount += part;
            c.balance = round2(c.balance - proceeds);
            // with the shares back, the proceeds of the short sale are free
            a.cash = round2(a.cash + proceeds);
            if (c.amount == 0) {
                a.compacts.remove(c);
                a.closedCompacts.add(c);
            }
        }
        long used = amount - left;
        double costOut = p.amount == 0 ? 0 : p.cost * used / p.amount;
        p.amount -= used;
        p.boughtToday = Math.max(0, Math.min(p.boughtToday, p.amount));
        p.cost = round2(p.cost - costOut);
        if (p.amount == 0 && p.frozen == 0) {
            a.positions.remove(i.code);
        }
    }

    /** Moves shares between the client's normal and credit account (collateral in or out). */
    public synchronized long moveCollateral(Account from, Account to, String code, long amount) throws Refused {
        if (to == null || to.client != from.client) {
            throw new Refused(Refused.NO_ACCOUNT, "没有对应的信用/普通账户");
        }
        Instrument i = security(code, null);
        if (to.credit && !assureRatios.containsKey(i.code)) {
            throw new Refused(Refused.NOT_ALLOWED, i.name + "不是担保证券");
        }
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "划转数量必须大于0");
        }
        Position p = from.position(i.code);
        if (p == null || p.enable() < amount) {
            throw new Refused(Refused.NO_SHARES, "可用股份不足，可划转" + (p == null ? 0 : p.enable()) + "股");
        }
        double cost = p.cost * amount / p.amount;
        p.amount -= amount;
        p.cost = round2(p.cost - cost);
        if (p.amount == 0 && p.frozen == 0) {
            from.positions.remove(i.code);
        }
        Position q = to.positions.computeIfAbsent(i.code, Position::new);
        q.amount += amount;
        q.cost = round2(q.cost + cost);
        return amount;
    }

    public boolean isFinTarget(String code) {
        return "1".equals(finTargets.get(code));
    }

    public boolean isSloTarget(String code) {
        return "1".equals(sloTargets.get(code));
    }

    /** Shares a margin buy can take: quota left and margin left, in lots. */
    public synchronized long enableFinBuy(Account a, Instrument i, double price) {
        if (!a.credit || !isFinTarget(i.code)) {
            return 0;
        }
        if (price <= 0) {
            price = i.last();
        }
        double money = Math.min(a.finQuota - a.finUsed(), a.enableBail() / finRatios.getOrDefault(i.code, 1.0));
        long lots = (long) (Math.max(0, money) / (price * i.lot() * (1 + COMMISSION)));
        return lots * i.lot();
    }

    public synchronized long enableSloSell(Account a, Instrument i, double price) {
        if (!a.credit || !isSloTarget(i.code)) {
            return 0;
        }
        if (price <= 0) {
            price = i.last();
        }
        double money = Math.min(a.sloQuota - a.sloUsed(), a.enableBail() / sloRatios.getOrDefault(i.code, 1.0));
        long lots = (long) (Math.max(0, money) / (price * i.lot()));
        return lots * i.lot();
    }

    // ---------------------------------------------------------------- bank transfers

    public synchronized Bank bank(Account a, String bankNo) throws Refused {
        for (Bank b : a.banks) {
            if (bankNo == null || bankNo.trim().isEmpty() || b.bankNo.equals(bankNo.trim())) {
                return b;
            }
        }
        throw new Refused(Refused.NO_ACCOUNT, "未签约该银行的银证转账");
    }

    /**
     * Bank-securities transfer: direction 1 moves money from the bank in (bank password checked),
     * 2 moves it out to the bank (trading password checked, only the fetchable cash).
     */
    public synchronized Transfer transfer(Account a, String bankNo, String direction, double balance,
            String bankPassword, String fundPassword) throws Refused {
        Bank b = bank(a, bankNo);
        if (balance <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "转账金额必须大于0");
        }
        if ("1".equals(direction)) {
            if (bankPassword == null || !bankPassword.equals(b.password)) {
                throw new Refused(Refused.BAD_PASSWORD, "银行密码错误");
            }
            if (balance > b.balance + 1e-9) {
                throw new Refused(Refused.NO_CASH, "银行账户余额不足");
            }
            b.balance = round2(b.balance - balance);
            a.cash = round2(a.cash + balance);
        } else if ("2".equals(direction)) {
            if (fundPassword == null || !fundPassword.equals(a.client.password)) {
                throw new Refused(Refused.BAD_PASSWORD, "资金密码错误");
            }
            if (balance > fetchBalance(a) + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可取资金不足，可取" + fmt(fetchBalance(a), 2) + "元");
            }
            a.cash = round2(a.cash - balance);
            b.balance = round2(b.balance + balance);
        } else {
            throw new Refused(Refused.NOT_ALLOWED, "转账方向错误");
        }
        int[] now = now();
        Transfer t = new Transfer(nextSerialNo(), now[0], now[1], direction, round2(balance), b.bankNo);
        a.transfers.add(t);
        return t;
    }

    /** A bank balance query, kept with the transfers (direction 3); its balance is the bank's. */
    public synchronized Transfer recordBalanceQuery(Account a, Bank b, int[] now) {
        Transfer t = new Transfer(nextSerialNo(), now[0], now[1], "3", b.balance, b.bankNo);
        a.transfers.add(t);
        return t;
    }

    /** Cash that may leave today: the usable cash less today's sale proceeds (T+1). */
    public synchronized double fetchBalance(Account a) {
        double sold = 0;
        for (Deal d : a.deals) {
            if ("2".equals(d.bs)) {
                sold += d.balance() - d.fare - d.tax;
            }
        }
        return round2(Math.max(0, a.enableBalance() - sold));
    }

    // ---------------------------------------------------------------- funds and products

    public synchronized List<Product> products(String kind) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (kind == null || p.kind.equals(kind)) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized Product product(String code, String kind) throws Refused {
        Product p = code == null ? null : products.get(code.trim());
        if (p == null || (kind != null && !kind.equals(p.kind))) {
            throw new Refused(Refused.NO_SECURITY, ("fund".equals(kind) ? "基金代码不存在: " : "产品代码不存在: ")
                    + (code == null ? "" : code));
        }
        return p;
    }

    public Map<String, String> companies() {
        return companies;
    }

    /** Opens a TA account with a fund company (once). */
    public synchronized String openTaAccount(Account a, String company) throws Refused {
        if (!companies.containsKey(company == null ? "" : company.trim())) {
            throw new Refused(Refused.NO_SECURITY, "基金公司不存在: " + company);
        }
        String ta = a.taAccounts.get(company.trim());
        if (ta != null) {
            throw new Refused(Refused.NOT_ALLOWED, "已开立该基金公司的基金账户: " + ta);
        }
        ta = "TA" + company.trim() + a.fundAccount;
        a.taAccounts.put(company.trim(), ta);
        return ta;
    }

    /**
     * Buys a fund or product with money (subscription, purchase): confirmed at once at its price.
     */
    public synchronized ProductOrder buyProduct(Account a, Product p, double balance) throws Refused {
        if ("fund".equals(p.kind) && !a.taAccounts.containsKey(p.company)) {
            throw new Refused(Refused.NO_HOLDER, "未开立" + companies.get(p.company) + "的基金账户");
        }
        if ("4".equals(p.status)) {
            throw new Refused(Refused.NOT_ALLOWED, p.name + "暂停申购");
        }
        if (!"fund".equals(p.kind)) {
            otcChecks(a, p);
            int today = market.tradeDate();
            if ("1".equals(p.status) && (today < p.ipoBegin || today > p.ipoEnd)) {
                throw new Refused(Refused.NOT_ALLOWED, p.name + "不在认购期(" + p.ipoBegin + "-" + p.ipoEnd + ")");
            }
            if (p.maxBalance > 0 && balance > p.maxBalance + 1e-9) {
                throw new Refused(Refused.BAD_AMOUNT, "单笔金额不能超过" + fmt(p.maxBalance, 2) + "元");
            }
        }
        if (balance <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "金额必须大于0");
        }
        Holding h = a.holdings.get(p.code);
        if ((h == null || h.share == 0) && balance < p.minBalance) {
            throw new Refused(Refused.BAD_AMOUNT, "首次购买金额不能低于" + fmt(p.minBalance, 2) + "元");
        }
        if (Integer.parseInt(p.riskLevel) > Integer.parseInt(a.client.riskLevel)) {
            throw new Refused(Refused.NOT_ALLOWED, "产品风险等级(" + p.riskLevelName + ")高于您的风险承受能力("
                    + a.client.riskLevelName + ")");
        }
        if (balance > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，可用" + fmt(a.enableBalance(), 2) + "元");
        }
        double share = Math.floor(balance / p.nav * 100 + 1e-6) / 100;
        a.cash = round2(a.cash - balance);
        h = a.holdings.computeIfAbsent(p.code, k -> new Holding(p));
        h.share = round2(h.share + share);
        h.cost = round2(h.cost + balance);
        int[] now = now();
        ProductOrder o = new ProductOrder(nextEntrustNo(), now[0], now[1], p, "1".equals(p.status) ? "020" : "022",
                round2(balance), share);
        o.cost = round2(balance);
        a.productOrders.add(o);
        return o;
    }

    /** What buying or selling an OTC product needs: an OTC account with its TA and, where asked, the signed contract. */
    private void otcChecks(Account a, Product p) throws Refused {
        if (!"cash".equals(p.kind) && !a.secumAccounts.containsKey(p.company)) {
            throw new Refused(Refused.NO_HOLDER, "您未开通OTC账户，请前往营业厅开户");
        }
        if ("1".equals(p.econtractFlag) && !a.contracts.contains(p.code)) {
            throw new Refused(Refused.NOT_ALLOWED, "您未签署" + p.name + "的电子合同");
        }
    }

    /** Signs a product's electronic contract. */
    public synchronized void signContract(Account a, Product p) throws Refused {
        if (!"1".equals(p.econtractFlag)) {
            throw new Refused(Refused.NOT_ALLOWED, p.name + "无需签署电子合同");
        }
        a.contracts.add(p.code);
    }

    /**
     * Cancels a fund or product order of the day (its allot/entrust number): a purchase gives the
     * money back and takes the shares, a redemption the other way round. Conversions and dividend
     * settings are not cancelled.
     */
    public synchronized ProductOrder cancelProductOrder(Account a, String entrustNo) throws Refused {
        ProductOrder o = null;
        for (ProductOrder x : a.productOrders) {
            if (x.entrustNo.equals(entrustNo == null ? "" : entrustNo.trim())) {
                o = x;
            }
        }
        if (o == null) {
            throw new Refused(Refused.NOT_CANCELLABLE, "委托不存在: " + entrustNo);
        }
        if (!o.open() || o.date != market.tradeDate()) {
            throw new Refused(Refused.NOT_CANCELLABLE, "该委托已撤单或已确认，不能撤单");
        }
        Holding h = a.holdings.get(o.product.code);
        if ("020".equals(o.business) || "022".equals(o.business)) {
            if (h == null || h.share - h.frozen < o.share - 1e-9) {
                throw new Refused(Refused.NOT_CANCELLABLE, "份额已使用，不能撤单");
            }
            h.share = round2(h.share - o.share);
            h.cost = round2(h.cost - o.cost);
            if (h.share <= 0) {
                a.holdings.remove(o.product.code);
            }
            a.cash = round2(a.cash + o.balance);
        } else if ("024".equals(o.business)) {
            if (a.enableBalance() < o.balance - 1e-9) {
                throw new Refused(Refused.NOT_CANCELLABLE, "赎回资金已使用，不能撤单");
            }
            a.cash = round2(a.cash - o.balance);
            Product p = o.product;
            h = a.holdings.computeIfAbsent(p.code, k -> new Holding(p));
            h.share = round2(h.share + o.share);
            h.cost = round2(h.cost + o.cost);
        } else {
            throw new Refused(Refused.NOT_CANCELLABLE, "该类委托不能撤单");
        }
        o.status = "6";
        return o;
    }

    // ---------------------------------------------------------------- OTC transfer market

    public synchronized List<Offer> offers() {
        return new ArrayList<>(offers);
    }

    /**
     * An order of the transfer market. A priced order (prop not starting with 1) stays open and
     * holds the money (buy) or the shares (sell) it needs; a deal order (prop 1B0/1S0) trades at
     * once with the open opposite order whose entrust number is its promise number, at that
     * order's price.
     */
    public synchronized Offer offer(Account a, Product p, String prop, double price, double amount, String promiseNo,
            String relationName, String relationTel) throws Refused {
        otcChecks(a, p);
        String kind = prop == null ? "" : prop.trim().toUpperCase(Locale.ROOT);
        if (kind.length() < 2 || (kind.charAt(1) != 'B' && kind.charAt(1) != 'S')) {
            throw new Refused(Refused.NOT_ALLOWED, "委托属性错误: " + prop);
        }
        boolean buy = kind.charAt(1) == 'B';
        boolean deal = kind.charAt(0) == '1';
        if (price <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        if (amount <= 0 || amount != Math.floor(amount)) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须是正整数");
        }
        Offer other = null;
        if (deal) {
            for (Offer o : offers) {
                if (o.entrustNo.equals(promiseNo == null ? "" : promiseNo.trim()) && o.open()) {
                    other = o;
                }
            }
            if (other == null || other.buy == buy || other.product != p || other.fundAccount.equals(a.fundAccount)) {
                throw new Refused(Refused.NOT_ALLOWED, "约定号不存在或对手委托不可成交: " + promiseNo);
            }
            if (Math.abs(other.price - price) > 1e-9 || amount > other.amount - other.dealt + 1e-9) {
                throw new Refused(Refused.NOT_ALLOWED, "价格或数量与对手委托不符(价格" + fmt(other.price, 4) + "，数量"
                        + fmt(other.amount - other.dealt, 0) + ")");
            }
        }
        double money = round2(price * amount);
        Holding h = a.holdings.get(p.code);
        if (buy && money > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + fmt(money, 2) + "元");
        }
        if (!buy && (h == null || h.share - h.frozen < amount - 1e-9)) {
            throw new Refused(Refused.NO_SHARES, "可用份额不足，可用" + fmt(h == null ? 0 : h.share - h.frozen, 2) + "份");
        }
        int[] now = now();
        Offer o = new Offer(nextEntrustNo(), a.fundAccount, p, buy, kind, price, amount, relationName, relationTel,
                promiseNo, now[0], now[1]);
        offers.add(o);
        if (deal) {
            Account counter = accounts.get(other.fundAccount);
            trade(buy ? a : counter, buy ? counter : a, p, price, amount, buy ? o : other, buy ? other : o);
        } else if (buy) {
            o.frozenCash = money;
            a.frozen = round2(a.frozen + money);
        } else {
            h.frozen = round2(h.frozen + amount);
        }
        return o;
    }

    /** Moves shares and money between the two sides of a transfer-market deal. */
    private void trade(Account buyer, Account seller, Product p, double price, double amount, Offer buy, Offer sell) {
        double money = round2(price * amount);
        for (Offer o : new Offer[] {buy, sell}) {
            o.dealt += amount;
            o.status = o.dealt >= o.amount - 1e-9 ? "8" : "7";
        }
        if (buy.frozenCash > 0) {
            double release = Math.min(buy.frozenCash, money);
            buy.frozenCash = round2(buy.frozenCash - release);
            buyer.frozen = round2(buyer.frozen - release);
        }
        Holding sh = seller.holdings.get(p.code);
        if (!sell.prop.startsWith("1")) {
            sh.frozen = round2(sh.frozen - amount);
        }
        double cost = sh.share == 0 ? 0 : sh.cost * amount / sh.share;
        sh.share = round2(sh.share - amount);
        sh.cost = round2(sh.cost - cost);
        if (sh.share <= 0) {
            seller.holdings.remove(p.code);
        }
        seller.cash = round2(seller.cash + money);
        buyer.cash = round2(buyer.cash - money);
        Holding bh = buyer.holdings.computeIfAbsent(p.code, k -> new Holding(p));
        bh.share = round2(bh.share + amount);
        bh.cost = round2(bh.cost + money);
    }

    /** Cancels an open transfer-market order of the account; what it held is freed. */
    public synchronized Offer cancelOffer(Account a, String entrustNo) throws Refused {
        for (Offer o : offers) {
            if (o.entrustNo.equals(entrustNo == null ? "" : entrustNo.trim()) && o.fundAccount.equals(a.fundAccount)) {
                if (!o.open()) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "该委托已成交或已撤单，不能撤单");
                }
                if (o.buy) {
                    a.frozen = round2(a.frozen - o.frozenCash);
                    o.frozenCash = 0;
                } else {
                    Holding h = a.holdings.get(o.product.code);
                    h.frozen = round2(h.frozen - (o.amount - o.dealt));
                }
                o.status = "6";
                return o;
            }
        }
        throw new Refused(Refused.NOT_CANCELLABLE, "委托不存在: " + entrustNo);
    }

    /** Sells (redeems) shares of a fund or product at its price. */
    public synchronized ProductOrder sellProduct(Account a, Product p, double share) throws Refused {
        Holding h = a.holdings.get(p.code);
        if (!"fund".equals(p.kind)) {
            otcChecks(a, p);
        }
        if (share <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "份额必须大于0");
        }
        if (h == null || h.share - h.frozen < share - 1e-9) {
            throw new Refused(Refused.NO_SHARES, "可用份额不足，可用" + fmt(h == null ? 0 : h.share - h.frozen, 2) + "份");
        }
        double balance = round2(share * p.nav);
        double cost = h.share == 0 ? 0 : h.cost * share / h.share;
        h.share = round2(h.share - share);
        h.cost = round2(h.cost - cost);
        if (h.share <= 0) {
            a.holdings.remove(p.code);
        }
        a.cash = round2(a.cash + balance);
        int[] now = now();
        ProductOrder o = new ProductOrder(nextEntrustNo(), now[0], now[1], p, "024", balance, round2(share));
        o.cost = round2(cost);
        a.productOrders.add(o);
        return o;
    }

    /** Converts shares of one fund into another of the same company. */
    public synchronized ProductOrder convertFund(Account a, Product from, Product to, double share) throws Refused {
        if (!from.company.equals(to.company)) {
            throw new Refused(Refused.NOT_ALLOWED, "只能在同一基金公司的基金之间转换");
        }
        Holding h = a.holdings.get(from.code);
        if (share <= 0 || h == null || h.share < share - 1e-9) {
            throw new Refused(Refused.NO_SHARES, "可转换份额不足");
        }
        double balance = round2(share * from.nav);
        double cost = h.cost * share / h.share;
        h.share = round2(h.share - share);
        h.cost = round2(h.cost - cost);
        if (h.share <= 0) {
            a.holdings.remove(from.code);
        }
        Holding g = a.holdings.computeIfAbsent(to.code, k -> new Holding(to));
        double got = Math.floor(balance / to.nav * 100 + 1e-6) / 100;
        g.share = round2(g.share + got);
        g.cost = round2(g.cost + cost);
        int[] now = now();
        ProductOrder o = new ProductOrder(nextEntrustNo(), now[0], now[1], from, "036", balance, round2(share));
        a.productOrders.add(o);
        return o;
    }

    public synchronized void setDividend(Account a, Product p, String method) throws Refused {
        Holding h = a.holdings.get(p.code);
        if (h == null) {
            throw new Refused(Refused.NO_SHARES, "未持有该基金");
        }
        if (!"0".equals(method) && !"1".equals(method)) {
            throw new Refused(Refused.NOT_ALLOWED, "分红方式错误");
        }
        h.dividend = method;
        int[] now = now();
        a.productOrders.add(new ProductOrder(nextEntrustNo(), now[0], now[1], p, "029", 0, 0));
    }


    // ---------------------------------------------------------------- helpers

    /** A new entrust number (for requests that are numbered but make no order, e.g. collateral transfers). */
    public synchronized String newEntrustNo() {
        return nextEntrustNo();
    }

    private String nextEntrustNo() {
        return String.valueOf(nextEntrust++);
    }

    private String nextSerialNo() {
        return String.valueOf(nextSerial++);
    }

    private String nextCompactId() {
        return String.format(Locale.ROOT, "C%d%03d", market.tradeDate(), nextCompact++);
    }

    /** The trade date of the market and the time of day now, HHMMSS. */
    int[] now() {
        LocalDateTime t = Clock.now();
        return new int[] {market.tradeDate(), t.getHour() * 10000 + t.getMinute() * 100 + t.getSecond()};
    }

    /** The name of a risk level (1 low to 5 high). */
    public static String riskLevelName(String level) {
        switch (level == null ? "" : level.trim()) {
            case "1":
                return "低风险";
            case "2":
                return "中低风险";
            case "3":
                return "中风险";
            case "4":
                return "中高风险";
            case "5":
                return "高风险";
            default:
                return "未评级";
        }
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String fmt(double v, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", v);
    }

    static long daysBetween(int from, int to) {
        java.time.LocalDate a = java.time.LocalDate.of(from / 10000, (from / 100) % 100, from % 100);
        java.time.LocalDate b = java.time.LocalDate.of(to / 10000, (to / 100) % 100, to % 100);
        return b.toEpochDay() - a.toEpochDay();
    }
}
