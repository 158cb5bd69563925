// Stand-in for the XH SDK's register report: it keeps what is set, for the log.
package xh.ad.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class XHRegisterInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setRegisterType(String registerType) {
        fields.put("registerType", registerType);
    }

    public void setSuccess(boolean success) {
        fields.put("success", success);
    }

    public void setUserId(String userId) {
        fields.put("userId", userId);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
