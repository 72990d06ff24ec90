package com.obraren.main.wifisafe;

import java.util.ArrayList;
import java.util.List;

/** The rows the signal boost checks: five on the signal, then (after the divider) two on the delay. */
public final class DetectItemRepository {

    private DetectItemRepository() {
    }

    public static List<DetectItem> getSignalPlusDetectList() {
        List<DetectItem> list = new ArrayList<>();
        String[] contents = {"检测WiFi信号强度", "优化网络连接通道", "检测信道拥堵", "增强WiFi芯片功率", "优化DNS解析",
                "降低网络延迟", "提升网络稳定性"};
        for (String content : contents) {
            list.add(new DetectItem(content));
        }
        return list;
    }
}
