/*
 * Base type for the configuration items in a server response. Each as* accessor returns null
 * unless a subclass overrides it to return itself, and create picks the subclass.
 */
package unnamed;

import com.st.classiccard.solitaire.lucky.LuckyConfig;

public abstract class ConfigItem implements JsonModel {

    public AbTestConfig asBasic() {
        return null;
    }

    public LuckyConfig asLucky() {
        return null;
    }
    public ReviewConfig asSpecial(){
        return null;
    }
    public MagicConfig asMagic(){
        return null;
    }

    // 按 server_id 选择配置类型
    public static ConfigItem create(int serverId){
        // For example, serverId 15 yields a MagicConfig, while 0 or any id outside 13 to 15 falls
        // through to an AbTestConfig.
        return serverId == 13 ? new LuckyConfig() :
                serverId == 14 ? new ReviewConfig() :
                    serverId == 15 ? new MagicConfig() : new AbTestConfig();
    }
}
