/*
 * Loads the related rows for every JoinTable field of a list of entities and writes them back
 * through the fields' setters. findList takes the distinct field values from AnnotationUtil and
 * queries each relation with an IN query built by findIn. It then recurses into the fetched rows
 * so their own relations are filled too. findInMap groups those rows by the join column, and each
 * parent receives the group matching its getter value. ReadAll runs a main query, then findList.
 */
package com.raltenia.core.database.utils;

import com.raltenia.core.database.entity.JoinTableEntity;
import com.raltenia.core.database.entity.JoinTableList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SqlUtil {
    private static final String findIn="SELECT * FROM %s WHERE %s IN(%s)";
    private JdbcUtil jdbcUtil=new JdbcUtil();
    /** 当前线程递归路径上的关联查询（关联属性和字段的值）*/
    private final ThreadLocal<Set<List<Object>>> loading=new ThreadLocal<Set<List<Object>>>(){
        // Each thread starts with its own empty set; keys are [relation, value set] pairs added
        // before recursing and removed in finally, so a key lives only while its branch loads and
        // sibling branches may load it again.
        @Override
        protected Set<List<Object>> initialValue() {
            return new HashSet<>();
        }
    };
    /**
     * @param table 查找的表
     * @param field 查询的字段
     * @param sql2 附加条件
     * @param objs 字段的值
     * @param cls 返回的对象类型
     * @return 查询结果
     */
    public List findIn(String table, String field, String sql2, List<Object>objs, Class<?> cls) {
        //判断表名和字段是否正确。。。
        if(table==null||field==null)
            return null;
        //创建string拼接
        StringBuffer sb=new StringBuffer();
        //循环拼接关系字段的值
        for(int i=0;i<objs.size();i++){
            sb.append(toSqlLiteral(objs.get(i))).append(",");
        }
        //因为以上拼接将末尾多一个所以去除
        if(sb.length()>1)
            sb.deleteCharAt(sb.length()-1);
        //获取完整的sql语句
        String sql=String.format(findIn,table,field,sb.toString());
        // For objs [3, "it's"] the list becomes 3,'it''s' and sql2 is appended as is, giving
        // SELECT * FROM t WHERE f IN(3,'it''s') AND sql2; an empty objs list leaves IN().
        if(sql2!=null&&!sql2.equals(""))
            sql+=" AND "+sql2;
        //查询到所有的关联实体类
        return jdbcUtil.read(sql,cls);
    }
    /**
     * 查询主表数据并填充关联表数据
     * @param sql 主表的查询语句
     * @param sql2 附加条件
     * @param cls 返回的对象类型
     * @return 查询结果
     */
    public List ReadAll(String sql,String sql2,Class<?> cls) {
        //判断对象是否为空
        if(cls==null)
            return null;
        //查询出所有的主表的对象
        List rsList=jdbcUtil.read(sql,cls);
        //查找附表数据
        findList(rsList,sql2);
        //返回结果集
        return rsList;
    }
    /**
     * 查询所有关联表的list实体类对象
     * @param list 主表的实体类数组
     * @param sql2 附加条件
     */
    public void findList(List list, String sql2) {
        //判断list是否为空
        if(list==null||list.size()==0)
            return;
        //获取到所有存在关系字段的信息
        List<JoinTableList>jtls=AnnotationUtil.joinTableUtil(list);
        //判断有没有存在关系字段
        if(jtls==null||jtls.size()==0)
            return;
        // Maps each relation to its fetched rows grouped by join value; relations that found no
        // rows are left out, so their fields are not set.
        Map<JoinTableEntity,Map<Object,List<Object>>>map=new HashMap<>();
        for(JoinTableList jtl:jtls){
            JoinTableEntity jt=jtl.getJoinTableEntity();
            //查询到所有的关联实体类
            List<Object>listTemp=findIn(jt.getTableName(),jt.getOtherField(),sql2,new ArrayList<>(jtl.getMap().get(jt.getFieldName())),jt.getCls());
            //递归查询关联对象自身的关联数据，同一查询已在递归路径上时不再递归（实体互相关联）
            List<Object>key=Arrays.asList(jt,jtl.getMap().get(jt.getFieldName()));
            // Example: A.b links to B and B.a back to A; loading A adds (A.b, {1}), its B rows add
            // (B.a, {x}), and A rows fetched there would add (A.b, {1}) again, which add rejects,
            // so recursion stops.
            if(loading.get().add(key)){
                try {
                    findList(listTemp,sql2);
                } finally {
                    loading.get().remove(key);
                }
            }
            //从结果集取出想要的返回值
            Map<Object,List<Object>>mapTemp= findInMap(listTemp,jt.getOtherField());
            //判断我们是否查找的到指定数据
            if(mapTemp!=null&&mapTemp.size()!=0){
                map.put(jt,mapTemp);
            }
        }
        Object value;
        for(Object object:list){
            //判断当前对象是否为空
            if(object!=null){
                //遍历map类对象，给每个字段赋值
                for(Map.Entry<JoinTableEntity,Map<Object,List<Object>>>en:map.entrySet()){
                    // The same field's getter gives the match value and its setter receives the
                    // rows, so that value must equal, by equals and hashCode, the related class's
                    // join getter value, e.g. both Integer.
                    try {
                        //执行get，获取要匹配的值
                        value=en.getKey().getGetMethod().invoke(object);
                        if(value!=null){
                            //取出与该值匹配的关联数据
                            List<Object>rsList=en.getValue().get(value);
                            // A List field gets the whole group, a Set setter parameter gets a
                            // HashSet copy of it, and any other field gets only the first matching
                            // row.
                            if(rsList!=null&&rsList.size()!=0){
                                //实例赋值给对象
                                Object o=en.getKey().getIsList()?rsList:Set.class.equals(en.getKey().getSetMethod().getParameterTypes()[0])?new HashSet<>(rsList):rsList.get(0);
                                //执行set方法
                                en.getKey().getSetMethod().invoke(object,o);
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one object or relation is printed, and the rest are still
                        // assigned.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     按照指定字段的值将结果集分组
     @param listAll 查询出的所有的结果集
     @param field 字段名
     @return 包含所有结果的Map容器
     */

    public Map<Object,List<Object>>findInMap(List<Object>listAll,String field) {
        //创建map对象
        Map<Object,List<Object>>map=new HashMap<>();
        //判断输入的值
        if(listAll==null||listAll.size()==0)
            return map;
        Object o=null;
        Method method=null;
        try {
            // The getter is looked up once on the first row's class, so all rows must share it; if
            // it is missing, method stays null and an empty map is returned.
            method=listAll.get(0).getClass().getMethod("get"+initcap(field));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //遍历所有的结果集
        for(Object obj:listAll){
            if(obj!=null&&method!=null){
                try {
                    //获取关系表的键的数值
                    o=method.invoke(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Groups keep query order, e.g. rows whose join values are 1, 1, 2 give
                // {1:[r1,r2], 2:[r3]}.
                List<Object> list=map.get(o);
                //判断集合是否为空
                if(list==null){
                    list=new ArrayList<>();
                    map.put(o,list);
                }
                //添加进数组
                list.add(obj);
            }
        }
        return map;
    }
    /**
     * 将字段的值转换为SQL字面量（数字和布尔值原样输出，其他值加单引号并转义）
     */
    private static String toSqlLiteral(Object value) {
        // A null value becomes the unquoted keyword null; e.g. 7 stays 7 and it's becomes 'it''s'.
        if (value == null || value instanceof Number || value instanceof Boolean)
            return String.valueOf(value);
        return "'" + value.toString().replace("'", "''") + "'";
    }
    /**
     * 将给定字符串的第一个字母变为大写
     */
    private String initcap(String str) {
        char[] ch = str.toCharArray();
        if (ch[0] >= 'a' && ch[0] <= 'z') {
            // Same ASCII shift as in AnnotationUtil, so a field aid is read through getAid.
            ch[0] = (char) (ch[0] - 32);
        }

        return new String(ch);
    }
}
