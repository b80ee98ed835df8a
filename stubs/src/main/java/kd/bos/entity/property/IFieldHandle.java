// Stand-in for the Kingdee Cosmic platform: a field shown on a form, with its display name.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.LocaleString;

public interface IFieldHandle {

    LocaleString getDisplayName();
}
