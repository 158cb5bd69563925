// Stand-in for the XH SDK's role report: it keeps what is set, for the log.
package xh.jh.base.info;

import java.util.LinkedHashMap;
import java.util.Map;

public class XHRoleData {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setDataType(int dataType) {
        fields.put("dataType", dataType);
    }

    public void setRoleId(String roleId) {
        fields.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        fields.put("roleName", roleName);
    }

    public void setRoleLevel(int roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    public void setServerId(String serverId) {
        fields.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        fields.put("serverName", serverName);
    }

    public void setVip(int vip) {
        fields.put("vip", vip);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
