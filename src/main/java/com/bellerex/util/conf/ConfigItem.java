/*
 * Spring bean that collects application settings from properties under the configitem and
 * loggerbox prefixes, each falling back to the default written after the colon in its placeholder.
 * Lombok generates the accessors that other beans use to read these values. Several settings hold
 * lists as one comma-separated string, and the sys-prefixed ones carry built-in defaults that sit
 * beside the user-supplied ones.
 */
package com.bellerex.util.conf;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Data
@Component
public class ConfigItem{

    /**
     * Takes the literal after the colon when configitem.defaultPw is not set.
     */
    @Value("${configitem.defaultPw:CHANGE_ME_DEFAULT_PW}")
    private String defaultPw;

    /**
     * The empty default after the colon means an absent property injects an empty string, not
     * null.
     */
    @Value("${configitem.timeLimit:}")
    private String timeLimit;

    /** 禁止账号登录密码错误次数 */
    @Value("${configitem.loginErrorTimes:}")
    private String loginErrorTimes;

    /**
     * Spring converts the property text to int, so a non-numeric value makes bean creation fail at
     * startup.
     */
    @Value("${configitem.deptStaffOrder:0}")
    private int deptStaffOrder;

    /** 权限生成标识*/
    @Value("${configitem.initResource_owners_map:false}")
    private String  initResource_owners_map = "false";

    /** iframe 访问策略 */
    @Value("${configitem.iframe:deny}")
    private String iframePloy;
    /** 接口防刷阻断文件后缀名*/
    @Value("${configitem.customSecurity.noFilterFile:}")
    private String noFilterFile;

    /** 接口防刷阻断文件后缀名*/
    @Value("${configitem.customSecurity.sysNoFilterFile:^*.+[^.][.]{1}ico$," +
            "^*.+[^.][.]{1}map$,^*.+[^.][.]{1}gif$,^*.+[^.][.]{1}GIF$,^*.+[^.][.]{1}jpg$,"
            +"^*.+[^.][.]{1}jpeg$,^*.+[^.][.]{1}js$,^*.+[^.][.]{1}css$,^*.+[^.][.]{1}png$,"
            +"^*.+[^.][.]{1}PNG$,^*.+[^.][.]{1}eot$,^*.+[^.][.]{1}svg$,^*.+[^.][.]{1}ttf$,"
            +"^*.+[^.][.]{1}woff$,^*.+[^.][.]{1}woff2$}")
    private String sysNoFilterFile;

    /**
     * Empty by default, so only the sysNoFilterUrl entries apply until this property is set.
     */
    @Value("${configitem.customSecurity.noFilterUrl:}")
    private String noFilterUrl;

    /**
     * The default is one constant string joined by Java concatenation, and the final "}" closes
     * the placeholder; the braces of {loginName} are balanced, so the default still runs to that
     * closing brace.
     */
    @Value("${configitem.customSecurity.sysNoFilterUrl:/rest/system/common/ajaxSessionCheck,"
            + "/system/getBackPwd,"
            + "/system/refresh,"
            + "/system/modifyPwd/{loginName},"
            + "/system/createValidCode,"
            + "/system/login,"
            + "/index.html,"
            + "/system/loginout,"
            + "/oauth/token,"
            + "/client/getToken,"
            + "/system/err,"
            + "/rest/system/staff/putPwd,"
            + "/rest/system/staff/checkPwd,"
            + "/rest/system/setPwdByEmailOrPhone,"
            + "/rest/system/sendValidCode,"
            + "/rest/system/checkValidCode,"
            + "/rest/system/createValidCode,"
            + "/rest/system/modifyPwd,"
            + "/rest/system/getBackPwd"
            + "}")
    private String sysNoFilterUrl;

    /** xss特殊字符过滤的例外配置，用逗号隔开 */
    @Value("${configitem.customSecurity.noHtmlFilter:}")
    private String noHtmlFilter;

    /** 验证时效，单位秒 */
    @Value("${configitem.customSecurity.tokenValiditySeconds:7200}")
    private int tokenValiditySeconds;

    /** 校验多少秒内的TOKEN自动刷新，单位秒 */
    @Value("${configitem.customSecurity.tokenRefreshSeconds:86400}")
    private int tokenRefreshSeconds;

    /** token 黑名单表，在多长时间内有效,单位小时*/
    @Value("${configitem.customSecurity.blackValidHours:24}")
    private long authBlackValidHours;

    /** 忽略的URL地址*/
    @Value("${configitem.customSecurity.ignoreUrls:}")
    private String ignoreUrls;

    /** 验证码开关 */
    @Value("${configitem.customSecurity.validCodeSwitch:true}")
    private String validCodeSwitch;

    /**
     * Together with the next three fields, names a key store file, the alias within it and its two
     * passwords.
     */
    @Value("${configitem.keytool.alias:jwt}")
    private String keytool_alias;

    @Value("${configitem.keytool.keystore:jwt.jks}")
    private String keytool_keystore;

    @Value("${configitem.keytool.keypass:CHANGE_ME_KEYPASS}")
    private String keytool_keypass;

    @Value("${configitem.keytool.storepass:CHANGE_ME_STOREPASS}")
    private String keytool_storepass;

    /**
     * 用于判断在redis数据库用户是导入了初始化数据
     */
    @Value("${configitem.redis_staff_init_flag:false}")
    private String redis_staff_init_flag = "false";

    /**
     * Injected as int, defaulting to 5 when the property is absent.
     */
    @Value("${configitem.captcha.allowabledeviation:5}")
    private int allowabledeviation ;

    /**
     * Read from the loggerbox prefix, not configitem, so it is set in a separate property block.
     */
    @Value("${loggerbox.operlogger: false}")
    private Boolean operlogger;

    /**
     * Like operlogger, a boxed Boolean converted from the loggerbox property text.
     */
    @Value("${loggerbox.accesslogger: false}")
    private Boolean accesslogger;

}
