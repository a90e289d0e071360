// Stand-in for com.satsna.utils.utils.ProjectUtil (a utility library no registry serves): the app's
// own ProjectUtil extends it and calls none of its members.
package com.satsna.utils.utils;

public class ProjectUtil {
}
