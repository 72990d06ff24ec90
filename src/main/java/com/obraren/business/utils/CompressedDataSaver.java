/*
 * Turns a JSON object or plain text into a compressed, Base64-encoded string. The JSON path first
 * stamps the current time into the object, then both paths compress the bytes and encode them
 * without line breaks. When any step throws, the uncompressed text is returned instead.
 */
package com.obraren.business.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import com.obraren.base.utils.ByteCompressor;

/**
 * 数据压缩保存工具
 */
public class CompressedDataSaver {

	/**
	 * 数据压缩保存
	 */
	public static String saveDataForCompress(JSONObject json) {
		try {
			// This changes the caller's object, and the timestamp stays in it even when
			// compression later fails.
			json.put("timestamp", System.currentTimeMillis());

			return saveDataForCompress(json.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 数据压缩保存
	 *
	 * @param data 数据
	 */
	public static String saveDataForCompress(String data) {

		try {
			byte[] bytes = ByteCompressor.compress(data.getBytes(), 3);

			return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
