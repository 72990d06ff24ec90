package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the news feed and the id the server gave the request.
 */
public class NewsResponse {

    private List<DrawItem> data;
    @JSONField(name = "req_id")
    private String reqId;

    public List<DrawItem> getData() {
        return data;
    }

    public String getReqId() {
        return reqId;
    }
}
