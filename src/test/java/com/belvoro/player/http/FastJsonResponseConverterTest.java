/*
 * The tests feed raw JSON bytes through the response converter that FastJsonConverterFactory
 * creates for a declared answer type. They check the fix-ups it applies before parsing. A leading
 * byte order mark is dropped. A "data" value whose kind does not fit the declared type is turned
 * into an empty value of the right kind. A missing "data" is added, while status and msg keep
 * their values. The declared types are captured with fastjson TypeReference, so the converter sees
 * the full generic type, including the list element.
 */
package com.belvoro.player.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.StatusModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

/**
 * The answer fix-ups of the app's converter: BOM removed, "data" brought to the declared shape,
 * missing "data" added.
 */
@RunWith(RobolectricTestRunner.class)
public class FastJsonResponseConverterTest {

    /**
     * The anonymous TypeReference subclass keeps the generic argument, so getType returns the
     * whole parameterized type rather than the raw class.
     */
    private static final Type OBJECT_ANSWER = new TypeReference<BaseResponseModel<PageInfoModel>>() {
    }.getType();

    private static final Type STATUS_ANSWER = new TypeReference<BaseResponseModel<StatusModel>>() {
    }.getType();

    private static final Type LIST_ANSWER = new TypeReference<BaseResponseModel<List<CouponsModel>>>() {
    }.getType();

    @SuppressWarnings("unchecked")
    private static <T> T convert(Type type, byte[] body) throws Exception {
        Converter<ResponseBody, ?> converter = FastJsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static byte[] utf8(String json) {
        return json.getBytes(Charset.forName("UTF-8"));
    }

    @Test
    public void aByteOrderMarkBeforeTheJsonIsDropped() throws Exception {
        byte[] json = utf8("{\"status\":0,\"msg\":\"ok\",\"data\":{\"cur\":2,\"total_page\":5}}");
        // The three mark bytes are placed before the JSON so that it starts at index 3.
        byte[] withBom = new byte[json.length + 3];
        withBom[0] = (byte) 0xEF;
        withBom[1] = (byte) 0xBB;
        withBom[2] = (byte) 0xBF;
        System.arraycopy(json, 0, withBom, 3, json.length);

        BaseResponseModel<PageInfoModel> answer = convert(OBJECT_ANSWER, withBom);
        assertEquals(0, answer.getStatus());
        assertEquals(2, answer.getData().getCur());
    }

    @Test
    public void anEmptyListWhereAnObjectIsDeclaredBecomesAnEmptyObject() throws Exception {
        BaseResponseModel<StatusModel> answer = convert(STATUS_ANSWER, utf8("{\"status\":0,\"msg\":\"ok\",\"data\":[]}"));
        assertNotNull(answer.getData());
    }

    @Test
    public void anEmptyObjectWhereAListIsDeclaredBecomesAnEmptyList() throws Exception {
        BaseResponseModel<List<CouponsModel>> answer = convert(LIST_ANSWER, utf8("{\"status\":0,\"msg\":\"ok\",\"data\":{}}"));
        assertNotNull(answer.getData());
        assertTrue(answer.getData().isEmpty());
    }

    @Test
    public void aMissingDataIsAddedInTheDeclaredShape() throws Exception {
        // An error answer without data still gets an empty list, with the status and message
        // unchanged.
        BaseResponseModel<List<CouponsModel>> list = convert(LIST_ANSWER, utf8("{\"status\":-1004,\"msg\":\"relogin\"}"));
        assertEquals(-1004, list.getStatus());
        assertEquals("relogin", list.getMsg());
        assertNotNull(list.getData());
        assertTrue(list.getData().isEmpty());

        BaseResponseModel<StatusModel> object = convert(STATUS_ANSWER, utf8("{\"status\":0,\"msg\":\"ok\"}"));
        assertNotNull(object.getData());
    }
}
