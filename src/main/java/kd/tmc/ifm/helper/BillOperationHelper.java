/*
 * Builds drop-down options from an entity's operation metadata and reads option captions back from
 * a form's cached control state. getOperateItem turns each operation map into a combo item whose
 * value is the operation key, optionally keeping only operations whose type is in a filter list.
 * setOperateComboItem pushes that list into one or more combo controls on a view. getOpNameBykey
 * needs the page cache entry controlMetaState to already hold the combo's state under the given
 * field key.
 */
package kd.tmc.ifm.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.IFormView;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.lang.Lang;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tmc.fbp.common.util.EmptyUtil;

public class BillOperationHelper {
	private static final Log logger = LogFactory.getLog(BillOperationHelper.class);
	/**
	 * @Description: 获取操作items
	 * @param entityNumber：实体编号
	 * @param fiterType：过滤类型 modify编辑类操作，audit审核类操作
	 * @return: List<ComboItem> 
	 */
	public static List<ComboItem> getOperateItem(String entityNumber, List<String> fiterType) {
		logger.info("过滤操作所属单据：" + entityNumber);
		List<Map<String,Object>> operateList = EntityMetadataCache.getDataEntityOperate(entityNumber);
		logger.info("过滤前的操作列表：" + SerializationUtils.toJsonString(operateList));
		List<ComboItem> items = new ArrayList<>(operateList.size());
		for (Map<String, Object> operate : operateList) {
			// Filtering applies only to a non-empty type list; with a list such as [modify], an
			// operation of type audit is skipped.
			if(EmptyUtil.isNoEmpty(fiterType) && !fiterType.contains(operate.get("type"))) {
				continue;
			}
			ComboItem item = new ComboItem();
			item.setValue((String)operate.get("key"));
			// The caption is the current language's entry in the operation's name map, falling
			// back to the operation key when that language has no entry.
			String namestr =((Map) operate.get("name")).getOrDefault(Lang.get().toString(), operate.get("key")).toString();
			item.setCaption(new LocaleString(namestr));
			items.add(item);
		}
		logger.info("过滤后的操作列表：" + SerializationUtils.toJsonString(items));
		return items;
	}
	
	/**
	 * @param view
	 * @param entityNumber 实体编号
	 * @param fiterType 过滤类型 modify编辑类操作，audit审核类操作
	 * @param fieldKeys 操作控件key
	 */
	public static void setOperateComboItem(IFormView view, String entityNumber, List<String> fiterType, String... fieldKeys) {
		for (String fieldKey : fieldKeys) {
			// The metadata is read and the list rebuilt for each field key, so every control gets
			// its own list instance.
			List<ComboItem> items = getOperateItem(entityNumber,fiterType);
			ComboEdit operateEdit = view.getControl(fieldKey);
			operateEdit.setComboItems(items);
		}
	}
	
	/**
	 * @Description: 根据操作key拿 单据操作展示名称
	 * @param opKey：操作
	 * @param proName：字段控件key
	 * @return: String 
	 */
	 public static String getOpNameBykey(IFormView view,List<String> opKey,String proName) {
		 Map controlMetaState = SerializationUtils.fromJsonString(view.getPageCache().get("controlMetaState"), Map.class);
		 Map combo = (Map)controlMetaState.get(proName);
		 // Each st entry is read as a list whose first element is the option value and whose
		 // second is a map of captions.
		 List comboList = (List)combo.get("st");
		 StringBuilder checkOpName = new StringBuilder();
		 opKey.forEach(op->{  
			 			// For every requested key, the first caption value of each matching entry
			 			// is appended with a full-width semicolon; no match leaves the result
			 			// empty.
			 			comboList.stream().filter(c->((List)c).get(0).equals(op))
			 							  .forEach(c->checkOpName.append(((Map)((List)c).get(1)).values().toArray()[0]).append("；"));
		 });
		 return checkOpName.toString();
	 }
}
