// Stand-in for the component library's base class of data beans.
package z.td.component.bean.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
