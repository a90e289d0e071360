/*
 * Empty subclass; all behaviour comes from JPush's JCommonService.
 */
package com.sytanex.thermometryble.jgservice;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {

}
