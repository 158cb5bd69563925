// Stand-in for the XH SDK's pay report: it keeps what is set, for the log.
package xh.jh.base.info;

import java.util.LinkedHashMap;
import java.util.Map;

public class XHPayInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setUserId(String userId) {
        fields.put("userId", userId);
    }

    public void setTradeNo(String tradeNo) {
        fields.put("tradeNo", tradeNo);
    }

    public void setAmount(String amount) {
        fields.put("amount", amount);
    }

    public void setGoodsType(String goodsType) {
        fields.put("goodsType", goodsType);
    }

    public void setGoodsId(String goodsId) {
        fields.put("goodsId", goodsId);
    }

    public void setGoodsName(String goodsName) {
        fields.put("goodsName", goodsName);
    }

    public void setServerId(String serverId) {
        fields.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        fields.put("serverName", serverName);
    }

    public void setRoleId(String roleId) {
        fields.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        fields.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
