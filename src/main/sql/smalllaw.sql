-- Sample smalllaw.db (invented data). Build: sqlite3 target/db/smalllaw.db < src/main/sql/smalllaw.sql
-- Schema and value conventions: shared/inventory/schema.md sections 1, 2 and 6.
-- Common search keyword: 契約 (in L1/L2 names, L1 articles 1, 2, 4, L2 article 1, interpretations 863 and 857).
PRAGMA user_version = 0;

CREATE TABLE FTYPE  (_id INTEGER PRIMARY KEY, FCODE TEXT NOT NULL, FNAME TEXT NOT NULL);
CREATE TABLE FLNAME (_id INTEGER PRIMARY KEY, LSID TEXT NOT NULL UNIQUE, LNCODE TEXT NOT NULL,
  LNNAME TEXT NOT NULL, LNABNDN TEXT NOT NULL DEFAULT '', LNODATE TEXT NOT NULL, LNNDATE TEXT NOT NULL,
  VALIDDATE TEXT NOT NULL DEFAULT '', VALIDMEMO TEXT NOT NULL DEFAULT '', FOREWORD TEXT NOT NULL DEFAULT '',
  LNDEFINE TEXT NOT NULL DEFAULT '', LNSOURCE TEXT NOT NULL DEFAULT '');
CREATE TABLE FLCA   (_id INTEGER PRIMARY KEY, FLCODE TEXT NOT NULL, ATYPE TEXT NOT NULL,
  LCAHRCODE TEXT NOT NULL, FLNO TEXT NOT NULL, FLNOE TEXT NOT NULL DEFAULT '', FLNO1 TEXT NOT NULL,
  FLDESC TEXT NOT NULL DEFAULT '', FLDATA TEXT NOT NULL, FDLINK TEXT NOT NULL);
CREATE TABLE FCOURT (_id INTEGER PRIMARY KEY, CCODE TEXT NOT NULL, CCASE TEXT NOT NULL, CNO TEXT NOT NULL,
  CDATE TEXT NOT NULL, CISSUE TEXT NOT NULL, CCONTENT TEXT NOT NULL, FDLINK TEXT NOT NULL UNIQUE);
CREATE TABLE FCRELA (RLSID TEXT NOT NULL, NEWNO TEXT NOT NULL, RCCODE TEXT NOT NULL, RCNO TEXT NOT NULL);
CREATE UNIQUE INDEX FLCA_FDLINK ON FLCA(FDLINK);
CREATE INDEX FLCA_FLCODE_FLNO1 ON FLCA(FLCODE,FLNO1);
CREATE INDEX FCRELA_RLSID ON FCRELA(RLSID);
CREATE INDEX FCOURT_CCODE_CNO ON FCOURT(CCODE,CNO);

INSERT INTO FTYPE (_id,FCODE,FNAME) VALUES
 (1,'A*','民事商事類'),
 (2,'B*','行政管理類');

-- L1 A0000001 (chapters), L2 A0000002 (no headings, future VALIDDATE),
-- L3 B0000001 (repealed, LNDEFINE *), L4 B0000002 (heading with LCAHRCODE '0').
INSERT INTO FLNAME (_id,LSID,LNCODE,LNNAME,LNABNDN,LNODATE,LNNDATE,VALIDDATE,VALIDMEMO,FOREWORD,LNDEFINE,LNSOURCE) VALUES
 (1,'A0000001','A0001','網路交易契約通則','','20150610','20150610','','',
  '本通則規範網路交易之基本事項。<br>各章條文之說明另見立法理由。','',
  '1.中華民國一百零四年六月十日制定公布全文六條'||char(13)||char(10)||
  '2.本通則施行細則由主管機關定之'||char(13)||char(10)||
  '3.本通則條文之解釋由主管機關為之'),
 (2,'A0000002','A0002','共享運輸服務契約條例','','20120301','20220118','20991231',
  '本條例修正條文之施行日期，由主管機關另定之。<br>修正條文施行前，仍適用修正前之規定。',
  '本條例規範共享運輸服務業者與使用者間之權利義務。','',
  '1.中華民國一百零一年三月一日制定公布全文二條'||char(13)||char(10)||
  '2.中華民國一百十一年一月十八日修正公布第一條條文'||char(13)||char(10)||
  '3.修正條文施行日期另定之'),
 (3,'B0000001','B0001','度量衡器具檢定暫行辦法','*','19850720','19990430','20000101','',
  '本辦法已廢止，僅供查考。','*',
  '1.中華民國七十四年七月二十日訂定發布全文二條'||char(13)||char(10)||
  '2.中華民國八十八年四月三十日修正發布第二條條文'||char(13)||char(10)||
  '3.中華民國八十九年一月一日廢止'),
 (4,'B0000002','B0002','社區公共設施維護條例','','20180815','20180815','2099 1231',
  '本條例第二條修正條文，自中華民國一百八十八年十二月三十一日施行。',
  '本條例規範社區公共設施之維護與管理。','',
  '1.中華民國一百零七年八月十五日制定公布全文二條'||char(13)||char(10)||
  '2.第二條修正條文施行日期另定之');

-- FLNO1: no dash -> left-padded to 4; dash -> main padded to 4, '-', sub padded to 2.
INSERT INTO FLCA (_id,FLCODE,ATYPE,LCAHRCODE,FLNO,FLNOE,FLNO1,FLDESC,FLDATA,FDLINK) VALUES
 (1,'A0000001','0','1','1','3-1','   1','','第一章　總則','A0000001-H-1'),
 (2,'A0000001','1','0','1','','   1','','為規範網路交易契約之成立及履行，保障交易當事人之權益，特制定本通則。','A0000001-1'),
 (3,'A0000001','1','0','2','','   2','','本通則所稱網路交易契約，指當事人以網際網路或其他電子方式，就商品或服務之交易所訂立之契約。','A0000001-2'),
 (4,'A0000001','1','0','3','','   3','',
  '企業經營者應於網頁明顯處揭露其名稱、代表人、營業所在地及聯絡方式。'||char(13)||char(10)||
  '前項資訊有變更時，應即時更新之。','A0000001-3'),
 (5,'A0000001','1','0','3-1','','   3- 1','','企業經營者以自動化系統處理訂單者，應提供消費者確認及更正輸入錯誤之機會。','A0000001-3-1'),
 (6,'A0000001','0','1','4','10','   4','','第二章　履行及責任','A0000001-H-4'),
 (7,'A0000001','1','0','4','','   4','','契約成立後，企業經營者應以書面或電子文件通知消費者交易內容及退貨方式。','A0000001-4'),
 (8,'A0000001','1','0','10','','  10','','本通則自公布日施行。','A0000001-10'),
 (9,'A0000002','1','0','1','','   1','','共享運輸服務業者與使用者間之契約，依本條例之規定；本條例未規定者，適用其他法律之規定。','A0000002-1'),
 (10,'A0000002','1','0','2','','   2','','共享運輸服務業者應投保責任保險，並將保險證明置於營業處所供查閱。','A0000002-2'),
 (11,'B0000001','1','0','1','','   1','','本辦法依度量衡管理規則訂定之。','B0000001-1'),
 (12,'B0000001','1','0','2','','   2','','度量衡器具之檢定，由主管機關指定之檢定單位辦理。','B0000001-2'),
 (13,'B0000002','0','0','1','2','   1','','第一章　通則','B0000002-H-1'),
 (14,'B0000002','1','0','1','','   1','','為維護社區公共設施之安全與整潔，增進居民生活品質，特制定本條例。','B0000002-1'),
 (15,'B0000002','1','0','2','','   2','','本條例所稱主管機關，為社區所在地之縣（市）政府。','B0000002-2');

-- C1 = 863 and C2 = 857 share CDATE (CNO DESC breaks the tie); C3 = 794 is older.
INSERT INTO FCOURT (_id,CCODE,CCASE,CNO,CDATE,CISSUE,CCONTENT,FDLINK) VALUES
 (1,'JY','釋','863','20230915',
  '網路交易定型化契約條款限制消費者解除契約之權利，是否違憲？<br>主管機關未訂定審查基準，是否牴觸憲法保障財產權之意旨？',
  '網路交易契約之定型化條款，如剝奪消費者依法解除契約之權利，顯失公平，應屬無效。'||char(13)||char(10)||
  '立法者就此類契約之審查基準，應於本解釋公布之日起二年內檢討修正。'||char(13)||char(10)||
  '逾期未完成者，主管機關應依本解釋意旨為個案審查。','J863'),
 (2,'JY','釋','857','20230915',
  '當事人以電子文件為意思表示者，其到達時點之認定規定，是否違憲？',
  '以電子文件訂立契約者，意思表示於進入相對人可支配之系統時到達。'||char(13)||char(10)||
  '系爭規定以相對人實際開啟文件時為準，使契約成立時點繫於一方之任意行為，與法律明確性原則不符。'||char(13)||char(10)||
  '相關機關應於本解釋公布之日起一年內修正之。','J857'),
 (3,'JY','釋','794','20190503',
  '共享運輸業者強制投保責任保險之規定，是否違反比例原則？',
  '國家為保障乘客安全，課予業者投保責任保險之義務，目的正當。'||char(13)||char(10)||
  '其手段與目的之達成具有合理關聯，尚未違反比例原則。','J794');

INSERT INTO FCRELA (RLSID,NEWNO,RCCODE,RCNO) VALUES
 ('A0000001',' 1 ','JY',' 863'),
 ('A0000001','1','JY','857'),
 ('A0000001','1','JY','863'),
 ('A0000001','3-1','JY','794'),
 ('A0000002','1','JY','794');
