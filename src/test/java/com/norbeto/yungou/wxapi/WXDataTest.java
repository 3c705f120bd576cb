/*
 * Builds a unified order with WXData, parses its XML back into a map, and checks three fields and
 * the signature. The signature is recomputed independently from the parsed fields: every field
 * except sign, sorted by key, joined as key=value&, followed by key= and the API key, then hashed
 * with MD5 and written as 32 upper-case hex digits.
 */
package com.norbeto.yungou.wxapi;

import com.norbeto.yungou.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WXDataTest {

    @Test
    public void unifiedOrderIsSignedOverItsSortedFieldsAndParsesBack() throws Exception {
        Map<String, String> order = WXData.parseXml(WXData.getUnifiedOrder(null, "R2024010112", "云购支付", 3000));
        assertEquals("R2024010112", order.get("out_trade_no"));
        assertEquals("3000", order.get("total_fee"));
        assertEquals("云购支付", order.get("body"));
        StringBuilder signed = new StringBuilder();
        // TreeMap orders the keys by natural String order. The sign field is left out because it
        // is the value under test.
        for (Map.Entry<String, String> field : new TreeMap<>(order).entrySet()) {
            if (!field.getKey().equals("sign")) signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        signed.append("key=").append(Constant.WX_API_KEY);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes("UTF-8"));
        // The 1 makes BigInteger read the digest as positive, and %032X pads with leading zeros,
        // so a digest whose first byte is zero still gives 32 digits.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), order.get("sign"));
    }
}
