/*
 * Holds the mod's settings as public static fields with built-in defaults that other classes read
 * directly. load reads each setting from a Forge Configuration file, passing the current field
 * value as the default and limiting integers to a range. It then saves the file if anything
 * changed. Until load runs, the fields keep their initial values and get returns null.
 */
package com.elrerel.diamondcontinent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * 统一配置（可通过配置文件编辑）
 */
public class ModConfig {

    /** 钻石大陆维度 ID */
    public static int dimensionId = 137;
    /** 钻石矿层数（从 y=0 开始往上数） */
    public static int layers = 15;
    /** y=0 是否放基岩托底，防止挖穿掉进虚空 */
    public static boolean bedrockFloor = true;
    /** 是否允许钻石大陆刷怪（默认关） */
    public static boolean allowMonsters = false;
    /** 是否在钻石大陆自动生成返回钻石门 */
    public static boolean allowReturnPortal = true;
    /** 是否在钻石村庄生成钻石僵尸（默认开） */
    public static boolean spawnDiamondZombies = true;
    /** 是否启用钻石村庄生成 */
    public static boolean generateVillages = true;
    /** 钻石龙自然出现概率的倒数（1/N 个区块）；0=不自然生成，只能 /diamondportal 测试召唤 */
    public static int dragonRarity = 1200;
    /** 村庄间隔（区块数，往大调村庄更稀疏；默认24=每384格一个） */
    public static int villageSpacing = 24;

    /**
     * Only load sets this, so it stays null until load has been called.
     */
    private static Configuration cfg;

    public static void load(File file) {
        cfg = new Configuration(file);
        try {
            cfg.load();
            // Each getInt passes the current field value as the default, so a missing entry is
            // created with it. dimensionId is kept within -1000..1000 and layers within 1..200.
            dimensionId = cfg.getInt("dimensionId", "general", dimensionId, -1000, 1000,
                    "钻石大陆的维度 ID（改完需要重启服务器）");
            layers = cfg.getInt("layers", "general", layers, 1, 200,
                    "钻石矿层的层数（从 y=0 开始往上数）");
            bedrockFloor = cfg.getBoolean("bedrockFloor", "general", bedrockFloor,
                    "最底层(y=0)是否放基岩，防止挖穿掉进虚空");
            allowMonsters = cfg.getBoolean("allowMonsters", "general", allowMonsters,
                    "钻石大陆是否允许刷怪");
            allowReturnPortal = cfg.getBoolean("allowReturnPortal", "general", allowReturnPortal,
                    "到达钻石大陆时是否自动生成返回用的传送门");
            generateVillages = cfg.getBoolean("generateVillages", "content", generateVillages,
                    "是否在钻石大陆生成钻石村庄（钻石矿/钻石块建筑）");
            spawnDiamondZombies = cfg.getBoolean("spawnDiamondZombies", "content", spawnDiamondZombies,
                    "钻石村庄里是否生成钻石僵尸（默认关闭，因为钻石大陆本意是不刷怪的）");
            // dragonRarity is limited to 0..1000000 and villageSpacing to 3..64; the lower bound
            // of 3 means villages can never be spaced closer than three chunks.
            dragonRarity = cfg.getInt("dragonRarity", "content", dragonRarity, 0, 1000000,
                    "钻石龙自然出现概率（1/N 个区块；0 = 不自然生成，只能用 /diamondportal dragon 召唤）");
            villageSpacing = cfg.getInt("villageSpacing", "content", villageSpacing, 3, 64,
                    "村庄间隔（区块数，12 = 每 192 格一个钻石村庄；调小 = 村庄更密集）");
        } catch (Exception e) {
            // After a failure, fields read before the exception keep their new values and the rest
            // keep their previous ones.
            System.err.println("[钻石大陆] 配置加载失败: " + e.getMessage());
        } finally {
            // This runs even after an exception, but writes the file only when hasChanged reports
            // a change.
            if (cfg.hasChanged()) cfg.save();
        }
    }

    /**
     * Returns the Configuration from the latest load call, or null if load has not run.
     */
    public static Configuration get() { return cfg; }
}
